package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.analyzer.Grouping;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;

import java.util.ArrayList;
import java.util.Arrays;

public abstract class WidgetGroup extends ConstraintWidget implements WidgetCollector {

    /**
     * The array starts with room for four widgets. Only slots below widgetCount are live.
     */
    public ConstraintWidget[] widgets = new ConstraintWidget[4];

    public int widgetCount = 0;

    @Override
    public void addWidget(ConstraintWidget widget) {
        // Null and the group itself are dropped silently, so a group never contains itself.
        if (widget == this || widget == null) {
            return;
        }
        // Capacity doubles when the array is full, from 4 to 8 to 16.
        if (widgetCount + 1 > widgets.length) {
            widgets = Arrays.copyOf(widgets, widgets.length * 2);
        }
        widgets[widgetCount] = widget;
        widgetCount++;
    }

    @Override
    public void clear() {
        widgetCount = 0;
        Arrays.fill(widgets, null);
    }

    @Override
    public void apply(ConstraintWidgetContainer node) {}

    /**
     * Every widget is added to the graph before any is passed to Grouping.findDependents, so
     * that pass sees the whole group.
     */
    public void runAnalysis(ArrayList dependencyNodes, int orientation,
            androidx.constraintlayout.core.widgets.analyzer.WidgetGroup dependencyGraph) {
        for (int i = 0; i < widgetCount; i++) {
            dependencyGraph.add(widgets[i]);
        }
        for (int i = 0; i < widgetCount; i++) {
            Grouping.findDependents(widgets[i], orientation, dependencyNodes, dependencyGraph);
        }
    }

    /**
     * Returns the first value that is not -1, checking horizontalGroup for HORIZONTAL and
     * verticalGroup for VERTICAL. Returns -1 if no widget has one or for any other orientation.
     */
    public int findFirstPosition(int orientation) {
        for (int i = 0; i < widgetCount; i++) {
            ConstraintWidget widget = widgets[i];
            if (orientation == HORIZONTAL && widget.horizontalGroup != -1) {
                return widget.horizontalGroup;
            }
            if (orientation == VERTICAL && widget.verticalGroup != -1) {
                return widget.verticalGroup;
            }
        }
        return -1;
    }
}
