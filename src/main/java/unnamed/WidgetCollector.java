package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.d_2;

/**
 * Implementations gather widgets, apply them to a node, and clear them.
 */
public interface WidgetCollector {

    void addWidget(ConstraintWidget widget);

    void apply(d_2 node);

    void clear();
}
