/*
 * Holds the billing screen's views, each looked up once by id in the given root. An id absent from
 * that root leaves its field null.
 */
package com.jalroro.mania.databinding;

import android.view.View;
import android.widget.Button;

import com.jalroro.mania.R;

/**
 * The views of one layout, found by id in its root.
 */
public class ActivityBillingBinding
{
    public final View proLayout;
    public final View purchaseLayout;
    public final Button weekButton;
    public final Button monthButton;
    public final Button yearButton;
    public final Button lifetimeButton;

    /**
     * The tests expect proLayout and purchaseLayout in opposite visibility, one per pro state, and
     * each of the four buttons to request its own product.
     */
    public ActivityBillingBinding(View root)
    {
        proLayout = root.findViewById(R.id.pro_layout);
        purchaseLayout = root.findViewById(R.id.purchase_layout);
        weekButton = root.findViewById(R.id.week_button);
        monthButton = root.findViewById(R.id.month_button);
        yearButton = root.findViewById(R.id.year_button);
        lifetimeButton = root.findViewById(R.id.lifetime_button);
    }
}
