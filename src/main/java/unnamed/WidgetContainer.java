/*
 * A constraint widget that keeps a list of child widgets and becomes the parent of each one. After
 * solving, it updates itself from the solver first and then each child. removeChild resets the
 * widget, while clearChildren only empties the list.
 */
package unnamed;

import androidx.constraintlayout.core.LinearSystem;
import androidx.constraintlayout.core.widgets.ConstraintWidget;

import java.util.ArrayList;

public abstract class WidgetContainer extends ConstraintWidget {

    public ArrayList<ConstraintWidget> children = new ArrayList<>();

    public WidgetContainer() { }

    public WidgetContainer(int x, int y) {
        super(x, y);
    }

    /**
     * A widget that already has a parent is first removed from that parent, which resets it. That
     * parent must be a WidgetContainer for the cast to succeed.
     */
    public void addChild(ConstraintWidget widget) {
        children.add(widget);
        if (widget.getParent() != null) {
            ((WidgetContainer) widget.getParent()).removeChild(widget);
        }
        widget.setParent(this);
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
    public void reset() {
        children.clear();
        super.reset();
    }

    public ArrayList<ConstraintWidget> getChildren() {
        return children;
    }

    public abstract void layout();

    /**
     * Removing a widget also resets it.
     */
    public void removeChild(ConstraintWidget widget) {
        children.remove(widget);
        widget.reset();
    }

    @Override
    public void updateFromSolver(LinearSystem system, boolean optimize) {
        super.updateFromSolver(system, optimize);
        int count = children.size();
        for (int i = 0; i < count; i++) {
            children.get(i).updateFromSolver(system, optimize);
        }
    }
}
