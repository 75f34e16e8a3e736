/*
 * Drag-to-reorder handling for a SlidePane. With exactly the left button and Ctrl held, a press on
 * any component inside a slide picks that slide up. Dragging then moves it vertically within the
 * pane's insets. Passing a neighbour's midpoint swaps the two in the pane's content list and
 * animates the neighbour into the freed slot. Press, drag and release share the dragged component
 * and its cached geometry. Layout is switched off while dragging and back on at release, or when a
 * drag event arrives without that modifier combination.
 */
package elements.slidePane;

import java.awt.Component;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import listener.defaults.DefaultMouseListener;
import listener.defaults.DefaultMouseMotionListener;

final class MouseHandler<T extends JComponent & SlideComponent> implements DefaultMouseListener, DefaultMouseMotionListener {

    private SlidePane<T> slidePane;

    /**
     * Mouse and component y at the drag origin; both are rebased after every swap so later
     * distances are measured from the swap point.
     */
    private int startYMouse;
    private int startYComponent;
    /**
     * Switched by SlidePane.setActive; while false, a press only reports slideInactive.
     */
    boolean active = true;

    private T draggedComponent;
    private int currentIndex;
    private int draggedComponentWidth;
    private int draggedComponentHeight;
    private int slidePaneHeight;
    private int bottomIndex;

    MouseHandler(SlidePane<T> slide) {
        this.slidePane = slide;
    }

    @Override
    public final void mousePressed(MouseEvent e) {
        // Exact comparison: holding any further button or modifier, such as Shift, starts no drag.
        if (e.getModifiersEx() != (InputEvent.BUTTON1_DOWN_MASK | InputEvent.CTRL_DOWN_MASK)) {
            return;
        }
        if (!active) {
            slidePane.fireSlideInactive();
            return;
        }
        // Stops any running slide animations before a component is picked up.
        slidePane.endAllSlides();


        // Index of the last slide, taken from the pane's child count.
        bottomIndex = slidePane.getComponentCount() - 1;

        // Walks up from the component that received the event, because the handler is also
        // attached to a slide's descendants.
        Component c = e.getComponent();
        while (true) {
            if (c instanceof SlideComponent s) {
                this.draggedComponent = (T) s;
                draggedComponentWidth = draggedComponent.getWidth();
                draggedComponentHeight = draggedComponent.getHeight();
                currentIndex = s.getIndex();
                slidePaneHeight = slidePane.getHeight();
                this.startYComponent = draggedComponent.getY();
                // Converting to pane coordinates makes the drag distance the same whichever child
                // received the event.
                this.startYMouse = SwingUtilities.convertPoint(e.getComponent(), e.getPoint(), slidePane).y;

                // Top layer paints the dragged slide above its neighbours; turning layout off
                // keeps revalidation from snapping it back into place.
                slidePane.setLayer(draggedComponent, SlidePane.LAYER_TOP);
                slidePane.layout.doLayout = false;

                slidePane.fireSlideStarted(draggedComponent);
                break;
            }
            c = c.getParent();
        }
    }

    @Override
    public final void mouseDragged(MouseEvent e) {
        if (!active || (draggedComponent == null)) {
            return;
        }

        // Releasing Ctrl mid-drag drops the slide at its resting position, just like a mouse
        // release.
        if (e.getModifiersEx() != (InputEvent.BUTTON1_DOWN_MASK | InputEvent.CTRL_DOWN_MASK)) {
            if (draggedComponent != null) {
                slidePane.layout.doLayout = true;
                draggedComponent.setBounds(slidePane.layout.insets.left, draggedComponent.getYFinal(), draggedComponentWidth, draggedComponentHeight);
                slidePane.setLayer(draggedComponent, SlidePane.LAYER_BOTTOM);
                slidePane.fireSlideEnded(draggedComponent);
                draggedComponent = null;
            }
            return;
        }

        // Get Mouse Position
        int y = SwingUtilities.convertPoint(e.getComponent(), e.getPoint(), slidePane).y;

        // Calculated Position
        int dragDist = y - startYMouse;
        int newY = startYComponent + dragDist;
        // Clamps the new top inside the insets; with pane height 400, bottom inset 10 and
        // component height 50, newY can be at most 340.
        newY = Math.min(slidePaneHeight - slidePane.layout.insets.bottom - draggedComponentHeight, newY);
        newY = Math.max(slidePane.layout.insets.top, newY);
        draggedComponent.setLocation(slidePane.layout.insets.left, newY);

        // A downward drag not at the last index checks the lower neighbour; an upward drag not at
        // index 0 checks the upper one; all other cases do nothing.
        if (currentIndex == 0 || dragDist >= 0) {
            if (currentIndex == bottomIndex || dragDist <= 0) {

            } else {
                int lowerIndex = currentIndex + 1;
                T lowerComponent = slidePane.content.get(lowerIndex);

                int slideTreshold = newY + draggedComponentHeight;
                // Swaps when the dragged bottom edge reaches the lower neighbour's midpoint; with
                // yFinal 100 and height 40 that is at 120.
                if (slideTreshold >= lowerComponent.getYFinal() + lowerComponent.getHeight() / 2) {
                    // swap components
                    slidePane.content.set((lowerIndex), draggedComponent);
                    draggedComponent.setIndex(lowerIndex);

                    slidePane.content.set(currentIndex, lowerComponent);
                    lowerComponent.setIndex(currentIndex);

                    // The neighbour takes the dragged slot's top and the dragged resting top moves
                    // down by the neighbour's height plus spacing; for example yFinal 50, height
                    // 40 and spacing 5 give 50 and 95.
                    lowerComponent.setYFinal(draggedComponent.getYFinal());
                    lowerComponent.slide();

                    draggedComponent.setYFinal(draggedComponent.getYFinal() + lowerComponent.getHeight() + slidePane.layout.spacing);

                    currentIndex++;

                    // Rebasing means the next move's direction is judged from the swap point.
                    startYMouse = y;
                    startYComponent = draggedComponent.getY();

                    slidePane.fireDraggedDown(lowerComponent, draggedComponent);
                }
            }
        } else {
            int upperIndex = currentIndex - 1;
            T upperComponent = slidePane.content.get(upperIndex);

            // Swaps only once the dragged top is at or above the upper neighbour's midpoint.
            if (newY > upperComponent.getYFinal() + upperComponent.getHeight() / 2) {
                return;
            }

            // swap components
            slidePane.content.set(upperIndex, draggedComponent);
            draggedComponent.setIndex(upperIndex);

            slidePane.content.set(currentIndex, upperComponent);
            upperComponent.setIndex(currentIndex);

            int y1 = upperComponent.getYFinal();
            // The upper slide moves so its bottom matches the dragged slide's old bottom, and the
            // dragged slide takes the upper's old top; upper yFinal 0 and height 40 with dragged
            // yFinal 45 and height 60 give 65 and 0.
            upperComponent.setYFinal(draggedComponent.getYFinal() + draggedComponentHeight - upperComponent.getHeight());
            upperComponent.slide();
            draggedComponent.setYFinal(y1);

            currentIndex--;

            startYMouse = y;
            startYComponent = newY;

            slidePane.fireDraggedUp(draggedComponent, upperComponent);
        }

    }

    @Override
    public final void mouseReleased(MouseEvent e) {
        if (!active || (draggedComponent == null)) {
            return;
        }


        // Restores layout and the bottom layer, then snaps the slide to its resting top, which
        // already reflects every swap.
        slidePane.layout.doLayout = true;
        slidePane.setLayer(draggedComponent, SlidePane.LAYER_BOTTOM);
        draggedComponent.setLocation(slidePane.layout.insets.left, draggedComponent.getYFinal());
        slidePane.fireSlideEnded(draggedComponent);

        // Null marks that no drag is in progress.
        draggedComponent = null;
    }
}
