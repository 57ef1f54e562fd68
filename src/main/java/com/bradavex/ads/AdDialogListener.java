package com.bradavex.ads;

/**
 * Listener type that InterAdDialog keeps.
 */
public interface AdDialogListener {
}
