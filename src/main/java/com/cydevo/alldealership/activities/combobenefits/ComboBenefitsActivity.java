package com.cydevo.alldealership.activities.combobenefits;

import com.cydevo.alldealership.activities.webview.WebViewActivity;

/**
 * The combo benefits page: the menu item's page, given as WebViewActivity's extras "URL" (already
 * filled by BaseActivity.resolveUrl), "title" and "tag", and shown as WebViewActivity shows it.
 */
public class ComboBenefitsActivity extends WebViewActivity {
}
