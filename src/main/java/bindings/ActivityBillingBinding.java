package bindings;

import android.view.View;
import android.widget.Button;

import res.Ids;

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

    public ActivityBillingBinding(View root)
    {
        proLayout = root.findViewById(Ids.pro_layout);
        purchaseLayout = root.findViewById(Ids.purchase_layout);
        weekButton = root.findViewById(Ids.week_button);
        monthButton = root.findViewById(Ids.month_button);
        yearButton = root.findViewById(Ids.year_button);
        lifetimeButton = root.findViewById(Ids.lifetime_button);
    }
}
