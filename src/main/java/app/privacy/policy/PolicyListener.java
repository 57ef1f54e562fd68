/*
 * Called by the accept and decline click handlers, one method each.
 */
package app.privacy.policy;

public interface PolicyListener {

  void onAccept();

  void onDecline();
}
