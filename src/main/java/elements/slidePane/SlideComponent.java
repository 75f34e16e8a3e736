/*
 * Contract a SlidePane needs from each entry: list index, current and target y, animation control
 * and size.
 */
package elements.slidePane;

public interface SlideComponent {
    public int getIndex();

    public void setIndex(int index);

    public int getY();

    public int getYFinal();

    public void setYFinal(int y);

    public void slide();

    public void stopSlide();

    public int getWidth();

    public int getHeight();
}
