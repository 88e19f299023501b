/*
 * Two-way outcome callback; AdmobAds banner fill reports loaded or failed through it.
 */
package com.valdelix.callback;

public interface OnAnyActionListener {
    void onSuccessful();

    void onFailure();
}
