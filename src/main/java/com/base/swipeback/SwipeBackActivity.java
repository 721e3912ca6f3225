/*
 * An empty AppCompatActivity subclass that activities can extend in its place.
 */
package com.base.swipeback;

import android.support.v7.app.AppCompatActivity;

public class SwipeBackActivity extends AppCompatActivity {
}
