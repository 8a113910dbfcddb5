/*
 * Tests WidgetContainer and WidgetGroup against the ConstraintLayout core widgets. container makes
 * an anonymous subclass with an empty layout, which is enough to exercise child management, reset
 * and copying solver results. The tests move a widget between parents, solve fixed anchor
 * positions with LinearSystem and read them back into the children. They also grow and clear a
 * group's widget array and read group numbers by orientation.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.constraintlayout.core.LinearSystem;
import androidx.constraintlayout.core.widgets.ConstraintAnchor.Type;
import androidx.constraintlayout.core.widgets.ConstraintWidget;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class WidgetsTest {

    private static WidgetContainer container() {
        return new WidgetContainer() {
            @Override
            public void layout() { }
        };
    }

    @Test
    public void widgetMovesBetweenContainers() {
        WidgetContainer first = container();
        WidgetContainer second = container();
        ConstraintWidget moved = new ConstraintWidget(10, 20);
        ConstraintWidget kept = new ConstraintWidget();
        first.addChildren(moved, kept);
        // Adding moved to second takes it out of first, so a widget has only one parent at a time.
        second.addChild(moved);
        assertEquals(Arrays.asList(kept), first.getChildren());
        assertEquals(Arrays.asList(moved), second.getChildren());
        assertSame(second, moved.getParent());
        // removeChild resets the widget, which also drops its parent and size.
        second.removeChild(moved);
        assertTrue(second.getChildren().isEmpty());
        assertNull(moved.getParent());
        assertEquals(0, moved.getWidth());
        // reset also drops the remaining child kept.
        first.reset();
        assertTrue(first.getChildren().isEmpty());
    }

    @Test
    public void solverResultsReachEveryChild() throws Exception {
        WidgetContainer box = container();
        ConstraintWidget a = new ConstraintWidget();
        ConstraintWidget b = new ConstraintWidget();
        box.addChildren(a, b);
        LinearSystem system = new LinearSystem();
        for (ConstraintWidget widget : box.getChildren()) {
            // The left anchor is fixed at 10 for a and 30 for b, with each right anchor 5 further,
            // so after minimize the children read x 10 and 30 and width 5.
            int left = widget == a ? 10 : 30;
            system.addEquality(system.createObjectVariable(widget.getAnchor(Type.LEFT)), left);
            system.addEquality(system.createObjectVariable(widget.getAnchor(Type.RIGHT)), left + 5);
        }
        system.minimize();
        box.updateFromSolver(system, false);
        assertEquals(10, a.getX());
        assertEquals(30, b.getX());
        assertEquals(5, b.getWidth());
    }

    @Test
    public void groupCollectsWidgetsAndGrowsItsArray() {
        WidgetGroup group = new WidgetGroup() { };
        // Neither null nor the group itself is counted, so five widgets give widgetCount 5, with
        // the array grown to 8 slots.
        group.addWidget(null);
        group.addWidget(group);
        for (int i = 0; i < 5; i++) {
            group.addWidget(new ConstraintWidget());
        }
        assertEquals(5, group.widgetCount);
        assertEquals(8, group.widgets.length);
        androidx.constraintlayout.core.widgets.analyzer.WidgetGroup graph =
                new androidx.constraintlayout.core.widgets.analyzer.WidgetGroup(0);
        // runAnalysis puts each of the five collected widgets into the graph group.
        group.runAnalysis(new ArrayList<>(), 0, graph);
        assertEquals(5, graph.size());
        // clear zeroes the count and nulls the slots, so no widget stays referenced.
        group.clear();
        assertEquals(0, group.widgetCount);
        assertNull(group.widgets[0]);
    }

    @Test
    public void findFirstPositionReadsTheGroupOfTheOrientation() {
        WidgetGroup group = new WidgetGroup() { };
        ConstraintWidget unset = new ConstraintWidget();
        ConstraintWidget set = new ConstraintWidget();
        set.horizontalGroup = 3;
        set.verticalGroup = 7;
        group.addWidget(unset);
        group.addWidget(set);
        // The first widget, left at its default group, does not supply the result. Orientation 0
        // reads the horizontal group 3, 1 reads the vertical group 7, and any other value gives
        // -1.
        assertEquals(3, group.findFirstPosition(0));
        assertEquals(7, group.findFirstPosition(1));
        assertEquals(-1, group.findFirstPosition(2));
    }
}
