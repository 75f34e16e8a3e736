/*
 * Implements SlideComponent for a wrapped JComponent by storing its index and target top, and by
 * animating the component toward yFinal one pixel per step on a background thread. slide starts
 * that thread unless one is already running, and stopSlide interrupts it. However the loop ends,
 * the component is then placed exactly at yFinal on the event thread.
 */
package elements.slidePane;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

public final class SlideController implements Runnable, SlideComponent {
    private final JComponent component;
    int index;
    int yFinal;
    /**
     * An unstarted placeholder, so isAlive and interrupt work before the first slide.
     */
    Thread slider = new Thread();

    public SlideController(final JComponent component) {
        this.component = component;
    }

    @Override
    public final int getIndex() {
        return index;
    }

    @Override
    public final void setIndex(final int index) {
        this.index = index;
    }

    @Override
    public final int getY() {
        return component.getY();
    }

    @Override
    public final int getYFinal() {
        return yFinal;
    }

    @Override
    public final void setYFinal(final int yFinal) {
        this.yFinal = yFinal;
    }

    @Override
    public final void slide() {
        // A running animation reads yFinal on each step, so it follows a changed target without a
        // restart.
        if (slider.isAlive()) {
            return;
        }
        slider = new Thread(this);
        slider.start();
    }

    @Override
    public final void stopSlide() {
        slider.interrupt();
    }

    @Override
    public final int getWidth() {
        return component.getWidth();
    }

    @Override
    public final int getHeight() {
        return component.getHeight();
    }

    @Override
    public final void run() {
        while (!slider.isInterrupted()) {
            SwingUtilities.invokeLater(() -> {
                int y = getY();
                // Reaching the target interrupts the thread itself, which ends the loop.
                if (getY() == yFinal) {
                    slider.interrupt();
                    return;
                }

                int diff = getY() - yFinal;
                // Steps one pixel toward the target; at y 60 with yFinal 50, diff is 10 and y
                // becomes 59.
                y -= Math.signum(diff);

                component.setLocation(component.getX(), y);
            });

            try {
                Thread.sleep(1);
            } catch (InterruptedException e) {
                break;
            }
        }

        // Final snap, so a stopped or interrupted animation still ends at yFinal.
        SwingUtilities.invokeLater(() -> {
            component.setLocation(component.getX(), yFinal);
        });
    }
}
