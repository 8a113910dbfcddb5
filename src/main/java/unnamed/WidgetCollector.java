/*
 * Collects constraint widgets, applies them to a container node, and clears the collection.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;

public interface WidgetCollector {

    void addWidget(ConstraintWidget widget);

    void apply(ConstraintWidgetContainer node);

    void clear();
}
