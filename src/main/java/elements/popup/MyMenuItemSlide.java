/*
 * A menu item whose text scrolls sideways while the mouse hovers over it, but only when the text
 * is wider than the room the item leaves for it. On mouse entry the listener measures that room
 * and, if the text does not fit, starts a Slider thread. The thread advances the shared offset one
 * pixel at a time on the event thread and repaints. The custom renderer shifts the text left by
 * offset and clips it to the text area. Leaving the item interrupts the thread and puts the text
 * back at its start.
 */
package elements.popup;

import com.formdev.flatlaf.ui.FlatMenuItemRenderer;
import com.formdev.flatlaf.ui.FlatMenuItemUI;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import listener.defaults.DefaultMouseListener;

import utility.TextUtils;

public class MyMenuItemSlide extends MyMenuItem {

    private static final long serialVersionUID = 7803032456043184568L;

    /**
     * Starts as an unstarted thread so mouseExited can call interrupt on it even when no scrolling
     * ever began.
     */
    Slider slider = new Slider();
    /**
     * Pixels the text is shifted left; written from the Slider thread through invokeAndWait and by
     * the listener on the event thread.
     */
    int offset = 0;
    /**
     * Pixel width of the current text in the current font, kept up to date by setText and setFont.
     */
    int textWidth;
    /**
     * Width left for text inside the insets and right of the icon, measured on each mouse entry.
     */
    int viewWidth;

    public MyMenuItemSlide(String text) {
        super(text);
        // Installs a UI whose renderer applies offset, so the scrolling reaches the painted text.
        setUI(new MyMenuItemUI());
        addMouseListener(new Listener());
    }

    @Override
    public final void setText(String text) {
        this.textWidth = TextUtils.stringWidth(text, getFont());
        super.setText(text);
    }

    @Override
    public final void setFont(Font font) {
        // Measures with the incoming font, because getFont still returns the old font until
        // super.setFont runs.
        this.textWidth = TextUtils.stringWidth(getText(), font);
        super.setFont(font);
    }

    private final class MyMenuItemUI extends FlatMenuItemUI {
        @Override
        protected final FlatMenuItemRenderer createRenderer() {
            return new MyMenuItemUIRenderer(this.menuItem, this.checkIcon, this.arrowIcon, this.acceleratorFont, this.acceleratorDelimiter);
        }
    }

    private final class MyMenuItemUIRenderer extends FlatMenuItemRenderer {

        protected MyMenuItemUIRenderer(JMenuItem menuItem, Icon checkIcon, Icon arrowIcon, Font acceleratorFont, String acceleratorDelimiter) {
            super(menuItem, checkIcon, arrowIcon, acceleratorFont, acceleratorDelimiter);
        }

        @Override
        protected final void paintText(Graphics g, Rectangle textRect, String text, Color selectionForeground, Color disabledForeground) {
            // Moving the text rectangle left scrolls the text; at offset 10 the text starts 10
            // pixels further left.
            textRect.x -= offset;

            var insets = getInsets();
            final int offsetX = getIcon() != null ? getIcon().getIconWidth() + getIconTextGap() : 0;
            var visRect = getVisibleRect();
            // The clip replaces the graphics clip with the visible area minus the insets and the
            // icon column, so shifted text is cut off before the icon and borders.
            g.setClip(visRect.x + offsetX + insets.left, visRect.y + insets.top, visRect.width - offsetX - insets.left - insets.right, visRect.height - insets.top - insets.bottom);

            super.paintText(g, textRect, text, selectionForeground, disabledForeground);
        }
    }

    private final class Slider extends Thread {
        boolean reset = false;

        @Override
        public final void run() {
            try {
                // Initial pause before scrolling begins.
                Thread.sleep(500);
                while (true) {
                    // After the end of the text is reached, jump back to the start and hold there
                    // for a second.
                    if (reset) {
                        SwingUtilities.invokeAndWait(() -> {
                            // isInterrupted is the Slider's own flag; once mouseExited has
                            // interrupted it, the update is skipped so the offset that was just
                            // reset stays at 0.
                            if (isInterrupted()) {
                                return;
                            }

                            offset = 0;
                            reset = false;
                            repaint();
                        });
                        Thread.sleep(1000);
                    }

                    SwingUtilities.invokeAndWait(() -> {
                        if (isInterrupted()) {
                            return;
                        }

                        offset++;
                        // Stops when the right end of the text is visible; with textWidth 200 and
                        // viewWidth 150, reset is set at offset 50.
                        if (offset + viewWidth >= textWidth) {
                            reset = true;
                        }
                        repaint();
                    });

                    // Holds 750 ms at the end of the text, otherwise advances one pixel every 15
                    // ms.
                    Thread.sleep(reset ? 750 : 15);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Any exception thrown by sleep or invokeAndWait, including the InterruptedException after
     * mouseExited, ends the loop, so interruption is how scrolling stops.
     */
    private final class Listener implements DefaultMouseListener {
        @Override
        public final void mouseEntered(MouseEvent evt) {
            offset = 0;
            Insets i = getInsets();
            // Width available to the text inside the insets and right of the icon.
            viewWidth = getWidth() - i.left - i.right - (getIcon() != null ? getIcon().getIconWidth() + getIconTextGap() : 0);
            // Text that fits needs no scrolling, so no thread is started.
            if (textWidth <= viewWidth) {
                return;
            }
            // A new thread is needed on each entry because a Thread can be started only once.
            slider = new Slider();
            slider.start();
        }

        @Override
        public final void mouseExited(MouseEvent evt) {
            // Interrupting ends the thread at its next sleep or wait; resetting offset and
            // repainting shows the text from its start again.
            slider.interrupt();
            offset = 0;
            repaint();
        }
    }
}
