/*
 * Stacks a SlidePane's entries top to bottom at the full inner width, with fixed spacing between
 * them. It records each entry's laid-out top as its yFinal, the resting position used by dragging
 * and animation. doLayout lets the drag handler suspend layout while a slide is moved by hand.
 * insets is read directly by the drag clamps, while layout itself uses the pane's getInsets, which
 * also adds the border.
 */
package elements.slidePane;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.util.ArrayList;

import javax.swing.JComponent;

import listener.defaults.DefaultLayoutManager;

final class SlideLayout<T extends JComponent & SlideComponent> implements DefaultLayoutManager {
    final int spacing;
    Insets insets;
    boolean doLayout = true;
    SlideLayout(int spacing, Insets insets) {
        this.spacing = spacing;
        this.insets = insets;
    }

    @Override
    public final Dimension preferredLayoutSize(Container parent) {
        Insets insetsParent = parent.getInsets();
        // Width is the widest preferred child width or the horizontal insets, whichever is larger.
        int width = insetsParent.left + insetsParent.right;
        int height = insetsParent.top + insetsParent.bottom;

        Component[] c = parent.getComponents();
        for (int i = 0; i < c.length; i++) {
            Dimension prefSize = c[i].getPreferredSize();
            width = Math.max(width, prefSize.width);
            height += prefSize.height;
        }
        // Height is the vertical insets plus every preferred height plus spacing between entries;
        // three 20-pixel children with spacing 5 and no insets give 70.
        return new Dimension(width, height + (c.length - 1)  * spacing);
    }

    @Override
    public final Dimension minimumLayoutSize(Container parent) {
        Insets insetsParent = parent.getInsets();
        int width = insetsParent.left + insetsParent.right;
        int height = insetsParent.top + insetsParent.bottom;

        Component[] c = parent.getComponents();
        for (int i = 0; i < c.length; i++) {
            Dimension minSize = c[i].getMinimumSize();
            width = Math.max(width, minSize.width);
            height += minSize.height;
        }
        return new Dimension(width, height + (c.length - 1) * spacing);
    }

    @Override
    public final void layoutContainer(Container parent) {
        // Skipped during a drag so revalidation does not move the dragged slide.
        if(!doLayout) return;

        // Positions follow the content list order, not the child or layer order.
        ArrayList<T> content = ((SlidePane<T>)parent).content;
        Insets parentInsets = parent.getInsets();
        int width = parent.getWidth() - parentInsets.left - parentInsets.right;
        int startX = parentInsets.left;
        int currentY = parentInsets.top;

        for (int i = 0, size = content.size(); i < size; i++) {
            T current = content.get(i);
            Dimension prefSize = current.getPreferredSize();
            // Heights come from preferred sizes, while widths are stretched to the inner width.
            current.setBounds(startX, currentY, width, prefSize.height);
            current.setYFinal(currentY);
            currentY += prefSize.height + spacing;
        }
    }
}
