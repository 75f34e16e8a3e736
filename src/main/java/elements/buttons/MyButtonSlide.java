/*
 * Button that shows its text through a child MyLabelSlide filling the area inside its insets and
 * margin. Once the label exists, setText, setFont and setHorizontalAlignment go to it. A shared
 * layout resizes the label on each layout pass. A shared mouse listener on the label passes its
 * events to the button, so rollover and press handling still work while the pointer is over the
 * label.
 */
package elements.buttons;

import elements.other.MyLabelSlide;

import interfaces.Dimensions;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import listener.defaults.DefaultLayoutManager;
import listener.defaults.DefaultMouseListener;

public class MyButtonSlide extends MyButton
{
    private static final long     serialVersionUID  = -5984771465484108024L;
    /**
     * Stays null while the superclass constructor runs, because field initializers run only after
     * it returns.
     */
    private MyLabelSlide          textLabel         = new MyLabelSlide(
            SwingConstants.CENTER);
    /**
     * Layout and listener keep no state, so one instance of each serves every button.
     */
    private static Layout         layout            = new Layout();
    private static Listener       listener          = new Listener();

    public MyButtonSlide()
    {
        this(null);
    }

    public MyButtonSlide(String text)
    {
        super();
        // getFont returns the font the superclass constructor set on the button itself, which the
        // label then takes over.
        textLabel.setFont(getFont());
        textLabel.setText(text);
        textLabel.addMouseListener(listener);
        setLayout(layout);
        super.add(textLabel);
    }

    @Override
    public void setHorizontalAlignment(int horizontalAlignment)
    {
        textLabel.setHorizontalAlignment(horizontalAlignment);
    }

    @Override
    public final void setText(String text)
    {
        // The superclass constructor can call setText before textLabel is assigned; the null check
        // sends that early call to the button.
        if (textLabel == null)
            super.setText(text);
        else
            textLabel.setText(text);
    }

    @Override
    public final void setFont(Font f)
    {
        if (textLabel == null)
            super.setFont(f);
        else
            textLabel.setFont(f);
    }

    private static final class Layout implements DefaultLayoutManager, Dimensions
    {
        @Override
        public final void layoutContainer(Container p)
        {
            final Insets pIns = p.getInsets();
            // Example: insets of 2 on each side, margin 2 top and bottom and 14 left and right,
            // and a 100 by 30 button give the label x 16, y 4, width 68, height 22.
            final Insets bMar = ((AbstractButton) p).getMargin();
            ((MyButtonSlide) p).textLabel.setBounds(
                    pIns.left + bMar.left,
                    // x offset
                    pIns.top + bMar.top,
                    // y offset (from top)
                    p.getWidth() - pIns.left - bMar.left - pIns.right - bMar.right,
                    // width
                    p.getHeight() - pIns.top - bMar.top - pIns.bottom - bMar.bottom);
            // height
        }

        @Override
        public final Dimension preferredLayoutSize(Container p)
        {
            // A preferred size set on the button wins; otherwise D_0_0 is reported, so the label's
            // text adds nothing to this size.
            if (p.isPreferredSizeSet())
                return p.getPreferredSize();

            return D_0_0;
        }
    }

    private static final class Listener implements DefaultMouseListener
    {
        @Override
        public final void mouseEntered(MouseEvent e)
        {
            forward(e);
        }

        @Override
        public final void mouseExited(MouseEvent e)
        {
            forward(e);
        }

        @Override
        public final void mousePressed(MouseEvent e)
        {
            forward(e);
        }

        @Override
        public final void mouseReleased(MouseEvent e)
        {
            forward(e);
        }

        @Override
        public final void mouseClicked(MouseEvent e)
        {
            forward(e);
        }

        private final void forward(MouseEvent e)
        {
            // The listener is only added to textLabel, whose parent is the MyButtonSlide, so both
            // casts hold.
            final MyLabelSlide src = (MyLabelSlide) e.getComponent();
            final MyButtonSlide dest = (MyButtonSlide) src.getParent();
            // Coordinates are converted into the button's space first, so the button handles the
            // event as if the pointer had hit it directly.
            dest.processMouseEvent(SwingUtilities.convertMouseEvent(src, e, dest));
        }
    }
}
