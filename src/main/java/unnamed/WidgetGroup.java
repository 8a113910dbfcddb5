package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.analyzer.g_2;
import androidx.constraintlayout.core.widgets.d_2;

import grouping.DependencyGroup;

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
    public void apply(d_2 node) {}

    /**
     * Every widget is added to the graph before any is passed to g_2.a, so that pass sees the
     * whole group.
     */
    public void runAnalysis(ArrayList dependencyNodes, int orientation, DependencyGroup dependencyGraph) {
        for (int i = 0; i < widgetCount; i++) {
            ConstraintWidget widget = widgets[i];
            dependencyGraph.add(widget);
        }
        for (int i = 0; i < widgetCount; i++) {
            ConstraintWidget widget = widgets[i];
            g_2.a(widget, orientation, dependencyNodes, dependencyGraph);
        }
    }

    /**
     * Returns the first value that is not -1, checking I0 for orientation 0 and J0 for orientation
     * 1. Returns -1 if no widget has one or for any other orientation.
     */
    public int findFirstPosition(int orientation) {
        for (int i = 0; i < widgetCount; i++) {
            ConstraintWidget widget = widgets[i];
            if (orientation == 0 && widget.I0 != -1) {
                return widget.I0;
            }
            if (orientation == 1 && widget.J0 != -1) {
                return widget.J0;
            }
        }
        return -1;
    }
}
