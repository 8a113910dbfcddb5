package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

import java.util.ArrayList;

public abstract class WidgetContainer extends ConstraintWidget {

    public ArrayList<ConstraintWidget> children = new ArrayList<>();

    public WidgetContainer() { }

    public WidgetContainer(int x, int y) {
        super(x, y);
    }

    /**
     * Assumes any existing parent is a WidgetContainer. The widget leaves that parent before this
     * container becomes its parent.
     */
    public void addChild(ConstraintWidget widget) {
        children.add(widget);
        if (widget.L() != null) {
            ((WidgetContainer) widget.L()).removeChild(widget);
        }
        widget.f1(this);
    }

    public void addChildren(ConstraintWidget... widgets) {
        for (ConstraintWidget widget : widgets) {
            addChild(widget);
        }
    }

    public void clearChildren() {
        children.clear();
    }

    @Override
    public void v0() {
        children.clear();
        super.v0();
    }

    public ArrayList<ConstraintWidget> getChildren() {
        return children;
    }

    public abstract void layout();

    /**
     * Removing a widget also resets it through v0.
     */
    public void removeChild(ConstraintWidget widget) {
        children.remove(widget);
        widget.v0();
    }

    @Override
    public void y0(androidx.constraintlayout.core.c system) {
        super.y0(system);
        int count = children.size();
        for (int i = 0; i < count; i++) {
            ConstraintWidget widget = children.get(i);
            widget.y0(system);
        }
    }
}
