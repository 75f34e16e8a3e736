/*
 * Combines a GridBagLayout helper with static Swing utilities. An instance remembers one target
 * container and one GridBagConstraints; each GB call fully overwrites the constraints before
 * adding a component, and setNewContainer redirects later calls. The static part adjusts the
 * shared ToolTipManager and animates a component's outline or background on a worker thread that
 * pushes each change through the event dispatch thread. It also places a component in its parent
 * relative to another component or the mouse pointer, and reports widths and screen bounds. A
 * running animation thread is kept in a client property so that a new call can interrupt it.
 */
package utility;

import interfaces.Colors;
import interfaces.Fonts;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;

public final class LayoutUtils implements Colors, Fonts
{
	private Container parent;
	/**
	 * One constraints object is reused for every add. GridBagLayout stores its own copy of the
	 * constraints it receives, so later changes do not move components already added.
	 */
	private GridBagConstraints gbc;
	
	public LayoutUtils(Container parent)
	{
		this.parent = parent;
		gbc = new GridBagConstraints();
	}
	/**
	 * Sets every constraint field, so nothing from the previous call carries over, then adds the
	 * component to the current parent. The parent's layout must accept GridBagConstraints, as
	 * GridBagLayout does.
	 */
	public final void GB(JComponent component, int gridX, int gridY, int anchor, double weightX, double weightY, int gridWidth, int gridHeight, int fill, Insets insets)
	{
		gbc.gridx = gridX;
		gbc.gridy = gridY;
		gbc.anchor = anchor;
		gbc.weightx = weightX;
		gbc.weighty = weightY;
		gbc.gridwidth = gridWidth;
		gbc.gridheight = gridHeight;
		gbc.fill = fill;
		gbc.insets = insets;
		parent.add(component, gbc);
	}
	/**
	 * GBNone, GBHor, GBVer and GBBoth only fix the fill mode and pass everything else to GB.
	 */
	public final void GBNone(JComponent component, int gridX, int gridY, int anchor, double weightX, double weightY, int gridWidth, int gridHeight, Insets insets)
	{
		GB(component, gridX, gridY, anchor, weightX, weightY, gridWidth, gridHeight, GridBagConstraints.NONE, insets);
	}
	public final void GBHor(JComponent component, int gridX, int gridY, int anchor, double weightX, double weightY, int gridWidth, int gridHeight, Insets insets)
	{
		GB(component, gridX, gridY, anchor, weightX, weightY, gridWidth, gridHeight, GridBagConstraints.HORIZONTAL, insets);
	}
	public final void GBVer(JComponent component, int gridX, int gridY, int anchor, double weightX, double weightY, int gridWidth, int gridHeight, Insets insets)
	{
		GB(component, gridX, gridY, anchor, weightX, weightY, gridWidth, gridHeight, GridBagConstraints.VERTICAL, insets);
	}
	public final void GBBoth(JComponent component, int gridX, int gridY, int anchor, double weightX, double weightY, int gridWidth, int gridHeight, Insets insets)
	{
		GB(component, gridX, gridY, anchor, weightX, weightY, gridWidth, gridHeight, GridBagConstraints.BOTH, insets);
	}
	public final void setNewContainer(Container newContainer)
	{
		parent = newContainer;
	}
	/**
	 * Changes the application-wide ToolTipManager, with delays in milliseconds. A showDelay of -1
	 * turns tooltips off; any other value sets the delay before they appear but does not turn them
	 * back on. The dismiss delay is applied in both cases.
	 */
	public final static void setTooltipProperties(int showDelay, int dismissDelay)
	{
		ToolTipManager ttm = ToolTipManager.sharedInstance();
		if (showDelay == -1)
			ttm.setEnabled(false);
		else
			ttm.setInitialDelay(showDelay);
		ttm.setDismissDelay(dismissDelay);
	}
	/**
	 * Disabling and re-enabling hides any tooltip now shown. Afterwards tooltips are enabled, even
	 * if they had been turned off before.
	 */
	public final static void dismissAllToolTips()
	{
		ToolTipManager ttm = ToolTipManager.sharedInstance();
		ttm.setEnabled(false);
		ttm.setEnabled(true);
	}
	public final static int indexOfComponent(Container parent, Component toSearch)
	{
		return ArrayUtils.firstMatchingEntry(parent.getComponents(), toSearch);
	}
	public final static void blink(JComponent component)
	{
		blink(component, C_RED, 5);
	}
	/**
	 * Flashes the JComponent.outline client property in the given colour amount times, each cycle
	 * 50 ms on and 75 ms off, so the default red with 5 cycles lasts about 625 ms. A blink already
	 * running on the same component is interrupted first, and the new thread is stored under the
	 * blinker client property.
	 */
	public final static void blink(JComponent component, Color color,
			int amount)
	{

		// check for thread and abort it
		Thread thread = (Thread) component.getClientProperty("blinker");
		if (thread != null)
			thread.interrupt();

		Thread blinker = new Thread()
		{
			// Set on the event dispatch thread when the component is hidden or this thread was
			// interrupted; checked before each cycle to end the loop.
			private boolean abort = false;
			private Thread thisThread = this;

			@Override
			public final void run()
			{
				try
				{
					for (int i = 0; i < amount; i += 1)
					{
						if (abort)
							break;
						// invokeAndWait keeps the worker in step: the 50 ms pause starts only
						// after the outline change has run on the event dispatch thread.
						SwingUtilities.invokeAndWait(() ->
						{
							if (component.isVisible() && !thisThread.isInterrupted())
							{
								component.putClientProperty("JComponent.outline", color);
								component.repaint();
							}
							else
							{
								abort = true;
							}
						});
						// An interrupt during sleep throws InterruptedException, which ends the
						// loop through the catch.
						Thread.sleep(50);
						SwingUtilities.invokeAndWait(() ->
						{
							if (component.isVisible() && !thisThread.isInterrupted())
							{
								component.putClientProperty("JComponent.outline", null);
								component.repaint();
							}
							else
							{
								abort = true;
							}
						});
						Thread.sleep(75);
					}
				}

				catch (Exception e)
				{
					// Abbruch; Zurücksetzen erfolgt im finally-Block
				}
				finally
				{
					SwingUtilities.invokeLater(() ->
					{
						// Inside this lambda, this is the blinker thread. The reset therefore runs
						// only if no newer blink has replaced it in the client property, so a
						// replaced thread leaves the newer outline alone.
						if (component.getClientProperty("blinker") == this)
						{
							component.putClientProperty("JComponent.outline", null);
							component.repaint();
							component.putClientProperty("blinker", null);
						}

					});
				}
			}
		};
		// Thread speichern um es abbrechen zu können
		component.putClientProperty("blinker", blinker);
		// Starten des blinkens
		blinker.start();
	}
	/**
	 * Setzt Hintergrundfarbe auf eine Farbe und lässt diese danach zum Hintergrund zurückkehren.
	 * 
	 * @param component          Betreffende Komponente.
	 * @param color              Start-Farbe.
	 * @param originalBackground Ziel-Farbe.
	 * @param speed              Pause zwischen den Schritten des Fading in Millisekunden.
	 */
	public final static void fadeBackground(JComponent component, Color color, Color originalBackground, long speed)
	{

		// check for thread and abort it
		Thread thread = (Thread) component.getClientProperty("fader");
		if (thread != null)
			thread.interrupt();

		Thread fader = new Thread()
		{
			private boolean abort = false;
			private Thread thisThread = this;
			private Color currentColor;
			// Only red, green and blue of the target are used. Colours built during the fade are
			// opaque, while the finally block restores originalBackground with its own alpha.
			final int finishRed, finishGreen, finishBlue;

			{
				currentColor = color;

				// Zielwerte der Farbe analysieren
				finishRed = originalBackground.getRed();
				finishGreen = originalBackground.getGreen();
				finishBlue = originalBackground.getBlue();

			}

			@Override
			public final void run()
			{
				try
				{
					// Each step paints currentColor, waits speed milliseconds and moves every
					// channel toward the target. The loop ends when a step changes nothing, which
					// happens only after the target RGB has been painted.
					while (true)
					{
						{
							if (abort)
								break;
							SwingUtilities.invokeAndWait(() ->
							{
								if (component.isVisible() && !thisThread.isInterrupted())
								{
									component.setBackground(currentColor);
									component.repaint();
								}
								else
									abort = true;
							});
							// pause
							Thread.sleep(speed);

							// Farbe neu berechnen- falls keine Veränderung, Schleife gesamt abbrechen
							Color newColor = new Color(calculateNext(currentColor.getRed(), finishRed),
									calculateNext(currentColor.getGreen(), finishGreen),
									calculateNext(currentColor.getBlue(), finishBlue));
							if (currentColor.equals(newColor))
								break;
							currentColor = newColor;
						}
					}
				}
				catch (Exception e)
				{
					// Abbruch; Zurücksetzen erfolgt im finally-Block
				}
				finally
				{
					SwingUtilities.invokeLater(() ->
					{
						// As in blink, only the thread still stored as fader resets the
						// background, so an older fade does not overwrite a newer one.
						if (component.getClientProperty("fader") == this)
						{
							component.setBackground(originalBackground);
							component.repaint();
							component.putClientProperty("fader", null);
						}

					});
				}
			}

			// Moves one channel 10% of the remaining distance, truncated but at least 1. From 0
			// toward 255 the values go 0, 25, 48, 68 and so on, ending in steps of 1. The step
			// never exceeds the distance, so the target is reached exactly and never overshot.
			private final int calculateNext(int start, int finish)
			{
				float factor = 0.1f;
				if (start == finish)
					return start;
				else if (finish > start)
				{
					return start + (int) Math.max(1, (finish - start) * factor);
				}
				else
				{
					return start - (int) Math.max(1, (start - finish) * factor);
				}
			}
		};
		// Thread speichern um es abbrechen zu können
		component.putClientProperty("fader", fader);
		// Starten des Fadings
		fader.start();
	}
	/**
	 * Returns 0 for an empty array; maxMinWidth behaves the same with minimum sizes.
	 */
	public final static int maxPrefWidth(Component[] components)
	{
		int maxWidth = 0;
		for(int i = 0; i < components.length; i += 1)
			maxWidth = Math.max(maxWidth, components[i].getPreferredSize().width);
		return maxWidth;
	}
	public final static int maxMinWidth(Component[] components)
	{
		int maxWidth = 0;
		for(int i = 0; i < components.length; i += 1)
			maxWidth = Math.max(maxWidth, components[i].getMinimumSize().width);
		return maxWidth;
	}
	/**
	 * Centres componentToCenter over the visible area of componentToCenterOn, in the coordinates
	 * of componentToCenter's parent, and keeps it inside that parent. Example: a target at (100,
	 * 50) with a 200 x 40 visible area and an 80 x 20 component give x = 100 + 100 - 40 = 160 and
	 * y = 50 + 20 - 10 = 60.
	 */
	public final static void centerOnComponent(JComponent componentToCenter, JComponent componentToCenterOn)
	{
		//Container und dessen Koordinaten ermitteln
        Container parentOfComponent = componentToCenter.getParent();
        Point parentOrigin = componentToCenterOn.getLocation();
		// getLocation is relative to the target's own parent, so it is converted to the parent
		// that holds the component being placed.
		parentOrigin = SwingUtilities.convertPoint(componentToCenterOn.getParent(), parentOrigin, parentOfComponent);
		//Komponente und dessen Dimensionen ermitteln
        int width = componentToCenter.getWidth();
        int height = componentToCenter.getHeight();

        //Dementsprehende Koordinaten berechnen
        Rectangle rect = componentToCenterOn.getVisibleRect();
        int xCoord = parentOrigin.x + rect.width / 2 - width / 2;
        int yCoord = parentOrigin.y + rect.height / 2 - height / 2;

        //Feld setzen, abhängig von den Koordinaten innerhalb des Containers
        xCoord = Math.min(xCoord, parentOfComponent.getWidth() - width);
        yCoord = Math.min(yCoord, parentOfComponent.getHeight() - height);
        // Right and bottom limits apply first and left and top limits last, so a component larger
        // than its parent is pinned to x 0 and the top limit. The top limit is the height of the
        // TitlePane.buttonSize Dimension from UIManager, which the look and feel must supply.
        componentToCenter.setLocation(Math.max(0, xCoord), Math.max(((Dimension) UIManager.get("TitlePane.buttonSize")).height, yCoord));
	}
	/**
	 * Like centerOnComponent, but the top edge goes to the bottom of the target's visible area;
	 * with the numbers above, y = 50 + 40 = 90.
	 */
	public final static void centerUnderComponent(JComponent componentToCenter, JComponent componentToCenterUnder)
	{
		//Container und dessen Koordinaten ermitteln
        Container parentOfComponent = componentToCenter.getParent();
        Point parentOrigin = componentToCenterUnder.getLocation();
		parentOrigin = SwingUtilities.convertPoint(componentToCenterUnder.getParent(), parentOrigin, parentOfComponent);
		//Komponente und dessen Dimensionen ermitteln
        int width = componentToCenter.getWidth();
        int height = componentToCenter.getHeight();

        //Dementsprehende Koordinaten berechnen
        Rectangle rect = componentToCenterUnder.getVisibleRect();
        int xCoord = parentOrigin.x + rect.width / 2 - width / 2;
        int yCoord = parentOrigin.y + rect.height;

        //Feld setzen, abhängig von den Koordinaten innerhalb des Containers
        xCoord = Math.min(xCoord, parentOfComponent.getWidth() - width);
        yCoord = Math.min(yCoord, parentOfComponent.getHeight() - height);
        componentToCenter.setLocation(Math.max(0, xCoord), Math.max(((Dimension) UIManager.get("TitlePane.buttonSize")).height, yCoord));
	}
	/**
	 * Centres the component horizontally on the mouse pointer with its bottom edge at the pointer,
	 * before the same clamping. For example, a pointer at (300, 200) in parent coordinates and an
	 * 80 x 20 component give (260, 180).
	 */
	public final static void centerAboveMousePointer(JComponent componentToCenter)
	{
		//Container und dessen Koordinaten ermitteln
		Container parentOfComponent = componentToCenter.getParent();
		Point mousePoint = MouseInfo.getPointerInfo().getLocation();
		// convertPointFromScreen changes mousePoint in place from screen to parent coordinates.
		SwingUtilities.convertPointFromScreen(mousePoint, parentOfComponent);
    	
		//Komponente und dessen Dimensionen ermitteln
        int width = componentToCenter.getWidth();
        int height = componentToCenter.getHeight();

        //Dementsprehende Koordinaten berechnen
        int xCoord = mousePoint.x - width / 2;
        int yCoord = mousePoint.y - height;

        //Feld setzen, abhängig von den Koordinaten innerhalb des Containers
        xCoord = Math.min(xCoord, parentOfComponent.getWidth() - width);
        yCoord = Math.min(yCoord, parentOfComponent.getHeight() - height);

        componentToCenter.setLocation(Math.max(0, xCoord), Math.max(((Dimension) UIManager.get("TitlePane.buttonSize")).height, yCoord));
	}
	/**
	 * Returns the union of all screens' bounds. The starting rectangle at (0, 0) with size 0 takes
	 * part in the union, so (0, 0) is always inside. Two 1920 x 1080 screens, the second to the
	 * left of the first, give (-1920, 0, 3840, 1080).
	 */
	public final static Rectangle calculateScreenDimensions()
	{
		GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();

		GraphicsDevice[] screens = ge.getScreenDevices();
		Rectangle rect = new Rectangle();

		for (int i = 0; i < screens.length; i++)
		{
			rect = rect.union(screens[i].getDefaultConfiguration().getBounds());
		}
		
		return rect;
	}
	public final static Point mouseFromScreenToComponent(Component component)
	{
		Point p = MouseInfo.getPointerInfo().getLocation();
		// The screen position is converted in place to the component's coordinates and then
		// returned.
		SwingUtilities.convertPointFromScreen(p, component);
    	return p;
	}
}
