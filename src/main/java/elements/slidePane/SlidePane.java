/*
 * A layered pane holding an ordered list of slide components that the user can reorder by
 * Ctrl-dragging. content defines the order: every add, remove or move renumbers the entries from
 * the affected position onward, so each component's getIndex matches its list position. One
 * MouseHandler is attached to each added component and, when requested, to all its descendants.
 * SlideLayout places entries from content, and the fire methods forward drag events to a single
 * listener.
 */
package elements.slidePane;

import interfaces.Spaces;

import java.awt.Component;
import java.awt.Container;
import java.awt.Insets;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;

import javax.swing.JComponent;
import javax.swing.JLayeredPane;
import javax.swing.border.Border;

import utility.ArrayUtils;

public class SlidePane<T extends JComponent & SlideComponent> extends JLayeredPane implements Spaces {

    private static final long serialVersionUID = -7764016011061006559L;

    /**
     * Dragged slides sit on the top layer, resting ones on the bottom layer.
     */
    final static Integer LAYER_BOTTOM = Integer.valueOf(0);
    final static Integer LAYER_TOP = Integer.valueOf(1);

    /**
     * Created by a field initializer, so it exists before any constructor attaches it to
     * components.
     */
    protected MouseHandler<T> mouseHandler = new MouseHandler<>(this);
    protected SlideLayout<T> layout;
    /**
     * Only one listener is held; adding another replaces it.
     */
    protected SlideListener<T> listener;
    protected ArrayList<T> content;
    /**
     * Set when a swap occurs during a drag and cleared when a drag starts, in both cases only
     * while a listener is set.
     */
    protected boolean hasSlided = false;

    public SlidePane(int initialCapacity) {
        this(initialCapacity, 0, S_0_0_0_0);
    }

    public SlidePane(int initialCapacity, int spacing, Insets insets) {
        this(initialCapacity, spacing, insets, null);
    }

    public SlidePane(int initialCapacity, int spacing, Insets insets, T[] content) {
        this.content = new ArrayList<>(initialCapacity);
        this.layout = new SlideLayout<>(spacing, insets);
        setLayout(layout);

        if (content != null) {
            for (int i = 0; i < content.length; i++) {
                // Each add skips revalidation here.
                addSlideComponent(content[i], false);
            }
            return;
        }
    }

    @Override
    public final boolean isOptimizedDrawingEnabled() {
        // Returning false tells Swing that children may overlap, which happens while a slide is
        // dragged over its neighbours.
        return !mouseHandler.active;
    }

    public void addSlideListener(SlideListener<T> listener) {
        this.listener = listener;
    }

    public void removeSlideListener() {
        this.listener = null;
    }

    /**
     * Adds the whole batch, then revalidates at most once.
     */
    public void addSlideComponents(T[] components, boolean doVisualUpdate) {
        for (int i = 0; i < components.length; i++) {
            addSlideComponent(components[i], false);
        }
        if (doVisualUpdate) {
            revalidate();
            repaint();
        }
    }

    public void addSlideComponents(ArrayList<T> components, boolean doVisualUpdate) {
        for (int i = 0, size = components.size(); i < size; i++) {
            addSlideComponent(components.get(i), false);
        }
        if (doVisualUpdate) {
            revalidate();
            repaint();
        }
    }

    public void addSlideComponent(T component, boolean children, boolean doVisualUpdate) {
        addSlideComponentAt(content.size(), component, children, doVisualUpdate);
    }

    public void addSlideComponent(T component, boolean doVisualUpdate) {
        addSlideComponentAt(content.size(), component, true, doVisualUpdate);
    };

    /**
     * index must lie between 0 and the current size; inserting X at 1 into [A, B] gives [A, X, B],
     * with X numbered 1 and B renumbered 2.
     */
    public void addSlideComponentAt(int index, T component, boolean children, boolean doVisualUpdate) {
        addListener(component, children);
        // The Integer cast selects the layer-constraint overload of add instead of add with a
        // child index.
        add(component, (Integer) LAYER_BOTTOM);
        this.content.add(index, component);
        for (int i = index, size = this.content.size(); i < size; i++) {
            this.content.get(i).setIndex(i);
        }
        if (doVisualUpdate) {
            revalidate();
            repaint();
        }
    }

    public void addSlideComponentAt(int index, T component, boolean doVisualUpdate) {
        addSlideComponentAt(index, component, true, doVisualUpdate);
    }

    /**
     * Recursion stops at a nested SlidePane, leaving it and its contents without this handler;
     * children get the handler before their container does.
     */
    private final void addListener(Container container, boolean children) {
        if (container instanceof SlidePane) {
            return;
        }

        if (children) {
            Component[] c = container.getComponents();
            for (int i = 0; i < c.length; i++) {
                addListener((Container) c[i], children);
            }
        }
        container.addMouseListener(mouseHandler);
        container.addMouseMotionListener(mouseHandler);
    }

    /**
     * Finds the list position through getIndex, which the renumbering keeps equal to it.
     */
    public T removeSlideComponent(T component, boolean doVisualUpdate) {
        removeListener(component);
        remove(component);
        int index = component.getIndex();
        content.remove(index);
        for (int i = index, size = content.size(); i < size; i++) {
            content.get(i).setIndex(i);
        }
        if (doVisualUpdate) {
            revalidate();
            repaint();
        }
        return component;
    }

    public T removeSlideComponentAt(int index, boolean doVisualUpdate) {
        T toBeRemoved = content.get(index);
        return removeSlideComponent(toBeRemoved, doVisualUpdate);
    }

    /**
     * Always walks the whole subtree, even for components added with children false.
     */
    private final void removeListener(Container container) {
        if (container instanceof SlidePane) {
            return;
        }

        Component[] c = container.getComponents();
        for (int i = 0; i < c.length; i++) {
            removeListener((Container) c[i]);
        }
        container.removeMouseListener(mouseHandler);
        container.removeMouseMotionListener(mouseHandler);
    }

    /**
     * The returned copy holds the entries in their former order, with their index values left as
     * they were.
     */
    public ArrayList<T> removeAllSlideComponents(boolean doVisualUpdate) {
        ArrayList<T> result = new ArrayList<>(content); 

        Component[] c = getComponents();
        for (int i = c.length - 1; i >=0; i--) {
            removeListener((Container) c[i]);
        }
        removeAll();
        content.clear();
        if (doVisualUpdate) {
            revalidate();
            repaint();
        }
        return result;
    }

    public void moveSlideComponent(int startIndex, int targetIndex, boolean doVisualUpdate) {
        ArrayUtils.move(content, startIndex, targetIndex);
        // Renumbers every entry from the lower of the two indices to the end.
        for (int i = Math.min(startIndex, targetIndex), size = content.size(); i < size; i++) {
            content.get(i).setIndex(i);
        }
        if (doVisualUpdate) {
            revalidate();
            repaint();
        }
    }

    public void setActive(boolean isActive) {
        // Only a real change ends running slides and flips the handler's flag.
        if (mouseHandler.active != isActive) {
            endAllSlides();
            mouseHandler.active = isActive;
        }
    }

    public boolean isActive() {
        return mouseHandler.active;
    }

    /**
     * Asks every entry to stop its slide animation.
     */
    public void endAllSlides() {
        for (int i = content.size() - 1; i >= 0; i--) {
            content.get(i).stopSlide();
        }
    }

    public boolean hasSlided() {
        return hasSlided;
    }

    @Override
    public Insets getInsets() {
        // Adds border insets to the layout insets; a layout top of 5 with a border top of 2 gives
        // 7.
        Insets insets = (Insets) layout.insets.clone();
        Border border = getBorder();

        return border != null ? insets = new Insets(insets.top + border.getBorderInsets(this).top, insets.left + border.getBorderInsets(this).left, insets.bottom + border.getBorderInsets(this).bottom,
                insets.right + border.getBorderInsets(this).right) : insets;
    }

    /**
     * Replaces the insets object that layout and the drag clamps both read.
     */
    public void setInsets(Insets insets) {
        layout.insets = insets;
        revalidate();
        repaint();
    }

    /**
     * Returns the shared drag handler; children added to a slide after it joined the pane are not
     * wired automatically.
     */
    public final MouseListener getMouseListener() {
        return mouseHandler;
    }

    public final MouseMotionListener getMouseMotionListener() {
        return mouseHandler;
    }

    protected void fireSlideEnded(T component) {
        if (listener != null) {
            listener.slideEnded(component);
        }
    }

    /**
     * hasSlided is reset only when a listener is set.
     */
    protected void fireSlideStarted(T component) {
        if (listener != null) {
            hasSlided = false;
            listener.slideStarted(component);
        }
    }

    protected void fireDraggedUp(T newComponentTop, T newComponentBottom) {
        if (listener != null) {
            this.hasSlided = true;
            listener.draggedUp(newComponentTop, newComponentBottom);
        }
    }

    protected void fireDraggedDown(T newComponentTop, T newComponentBottom) {
        if (listener != null) {
            hasSlided = true;
            listener.draggedDown(newComponentTop, newComponentBottom);
        }
    }

    protected void fireSlideInactive() {
        if (listener != null) {
            listener.slideInactive();
        }
    }

    /**
     * Returns a copy, so changing the list does not reorder the pane.
     */
    public final ArrayList<T> getSlideComponents() {
        return new ArrayList<>(content);
    }

    public final T getSlideComponentAt(int index) {
        return content.get(index);
    }

    public final T getLastComponent() {
        int size = content.size(); 
        // Returns null for an empty pane instead of throwing.
        return size == 0 ? null : content.get(size - 1);
    }

    public final T getFirstComponent() {
        int size = content.size(); 
        return size == 0 ? null : content.get(0);
    }
}
