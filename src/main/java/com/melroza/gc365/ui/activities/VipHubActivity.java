/*
 * Opens DonateCoffeeActivity as soon as it is created, then finishes itself, so its own screen is
 * never shown.
 */
package com.melroza.gc365.ui.activities;

import android.content.Intent;
import android.os.Bundle;

import unnamed.BaseActivity;

/**
 * Redirects to DonateCoffeeActivity.
 */
public final class VipHubActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Redirect immediately
        startActivity(new Intent(this, DonateCoffeeActivity.class));
        finish();
    }
}
