package elements.container;

import elements.IComponent;

import java.awt.Component;
import java.awt.Container;
import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.util.HashMap;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import listener.defaults.DefaultMouseListener;
import listener.defaults.DefaultMouseMotionListener;

import other.EventFactory;

/**
 * EdgeAutoScrollPane, extends MyScrollPane.
 * 
 * An EdgeAutoScrollPane implements auto scrolling for the registered components and their children, which can trigger a scrolling when
 * dragging the mouse near the edges of the viewport. A component can be registered as follows: 
 * 
 * <ul>
 * <li>registerMouseMotionListenerFor() followed by checkAutoScrollFor(), for non specialized components</li>
 * <li>enableNearEdgeScrollingFor(), for specialized components, which do not use a usual MouseMotionListener to handle mouse dragging.</li>
 * </ul>
 * 
 * The EdgeAutoScrollPane has all needed EventListeners that are coordinated internally to automatically trigger scrolling action,
 * without any need of manually invoking it.
 * <p>
 * As an EdgeAutoScrollPane should trigger scrolling of any parental EdgeAutoScrollPane before.
 * <p>
 * <i><b>Note:</b> The sleep times for a slighty smoother scrolling are calculated by the parabolic function <b>f(x) = (x^(2) * 0.015)</b>, where x is the distance
 * of the current mouse position to the edge.</i> <br>
 * <i>If this is not smooth, for too little scrolling speed, decrease parabolic stretch factor and vice versa.</i>
 * 
 * @see Scroller
 *
 */
public class EdgeAutoScrollPane extends MyScrollPane implements AdjustmentListener, IComponent {

	private static final long serialVersionUID = -8337666849552112800L;
	
	//logic
	protected final DragListener dragListener;
	protected final Scroller scrollerX, scrollerY;
	
	//registered components and their dragging listener (not including children).
	protected final HashMap<JComponent, MouseMotionListener> listenerList;
	
	protected boolean nearEdgeScrollingEnabled;

	public EdgeAutoScrollPane() {
		this(null, 30, 30);
	}
	
	public EdgeAutoScrollPane(Component view) {
		this(view, 30, 30);
	}
	
	public EdgeAutoScrollPane(int verticalScrollAmount, int horizontalScrollAmount) {
		this(null, verticalScrollAmount, horizontalScrollAmount);
	}
	
	public EdgeAutoScrollPane(Component view, int verticalScrollAmount, int horizontalScrollAmount) {
		super(view, verticalScrollAmount, horizontalScrollAmount);
		
		// These are created through overridable factories, so a subclass can replace them. They
		// run during construction, before the subclass's own fields are initialised.
		this.dragListener = createDragListener();
		this.scrollerX = createScroller();
		this.scrollerY = createScroller();
		
		this.listenerList = new HashMap<>();
		this.nearEdgeScrollingEnabled = true;
		
		// Each bar change resets the at-flags for its axis.
		verticalScrollBar.addAdjustmentListener(this);
		horizontalScrollBar.addAdjustmentListener(this);
		
		//make scroller threads waiting
		scrollerX.setDaemon(true);
		scrollerY.setDaemon(true);
		scrollerX.start();
		scrollerY.start();
	}

	protected DragListener createDragListener() {
		return new DragListener();
	}
	
	protected Scroller createScroller() {
		return new Scroller();
	}
	
	/**
	 * Enables or disables the nearEdgeScrolling logic
	 * 
	 * @param isEnabled
	 */
	public void setEdgeAutoScrollEnabled(boolean isEnabled) {
		nearEdgeScrollingEnabled = isEnabled;
		if(!isEnabled) {
			scrollerX.interrupt();
			scrollerY.interrupt();
			// Clearing invoker makes mouseDragged ignore the rest of the current drag, even after
			// scrolling is enabled again.
			dragListener.invoker = null;
		}
	}
	
	/**
	 * Stops current auto scrolling.
	 * 
	 * @see Thread#interrupt()
	 */
	public void stopAutoScroll() {
		scrollerX.interrupt();
		scrollerY.interrupt();
		dragListener.invoker = null;
	}
	
	/**
	 * Enables this EdgeAutoScrollPane's nearEdgeScrollingLogic for the component and its children and registeres them as it would be done for an EventListener.
	 * <p>
	 * If for the given component was found another EventListener of type MouseListener or MouseMotionListener it will be unregistered and later readded.
	 * 
	 * @param component Component
	 */
	public void enableNearEdgeScrollingFor(Component component) {
		enableNearEdgeScrollingFor(component, true);
	}
	
	/**
	 * Enables this EdgeAutoScrollPane's nearEdgeScrollingLogic for the component and its children (if children is true) and registeres them as it would be done for an EventListener.
	 * <p>
	 * If for the given component was found another EventListener of type MouseListener or MouseMotionListener it will be unregistered and later readded.
	 * 
	 * @param component Component
	 * @param children whether to also register children
	 */
	public void enableNearEdgeScrollingFor(Component component, boolean children) {
		//register children
		if(children && component instanceof Container) {
			// Children use the one-argument overload, so their own children are always included,
			// whatever the flag says here.
			Component[] c = ((Container) component).getComponents();
		
			for(int i = 0; i < c.length; i++) {
				enableNearEdgeScrollingFor(c[i]);
			}
		}
		
		//unregister any other MouseInteractions
		MouseListener[] listeners = component.getMouseListeners();
		// Listeners are removed from the end of the array. The same array is used below to add
		// them back.
		for(int i = listeners.length-1; i >= 0; i--) {
			component.removeMouseListener(listeners[i]);
		}
		
		//unregister any other MouseMotionInteractions
		MouseMotionListener[] motionListeners = component.getMouseMotionListeners();
		for(int i = motionListeners.length-1; i >= 0; i--) {
			component.removeMouseMotionListener(motionListeners[i]);
		}
		
		// dragListener is added first, and the earlier listeners are added again after it, so it
		// is registered ahead of them.
		component.addMouseListener(dragListener);
		component.addMouseMotionListener(dragListener);
		
		//reregister those
		for(int i = listeners.length-1; i >= 0; i--) {
			component.addMouseListener(listeners[i]);
		}
		for(int i = motionListeners.length-1; i >= 0; i--) {
			component.addMouseMotionListener(motionListeners[i]);
		}
	}
	
	/**
	 * Disables this EdgeAutoScrollPane's nearEdgeScrollingLogic for the component and its children and removes any EventListeners registered for nearEdgeScrollingLogic through this class.
	 * <p>
	 * The removed EventListeners won't be readded automatically (except with new call of this method for the same component).
	 * @param component Component
	 */
	public void disableNearEdgeScrollingFor(Component component) {
		if(component instanceof Container) {
			Component[] c = ((Container) component).getComponents();
		
			for(int i = 0; i < c.length; i++) {
				disableNearEdgeScrollingFor(c[i]);
			}
		}
		
		// Any other listeners on the component are left in place. Only this pane's dragListener is
		// removed, from the component and every child.
		component.removeMouseListener(dragListener);
		component.removeMouseMotionListener(dragListener);
	}
	
	/**
	 * registers a MouseMotionListener for the given component without removing the previously registered MouseMotionListeners.
	 * <p>
	 * DisableNearEdgeScrollingFor() removes the MouseListener without generating any backups, so DisableNearEdgeScrolling() should be avoided for registered components.
	 * 
	 * @param listener MouseMotionListener to be registered for given invoker
	 * @param invoker component that should start the scrolling when dragging
	 * @param registerChildren whether to also register the logic for all children (this makes unregistering for children none monitored)
	 */
	public void registerMouseMotionListenerFor(MouseMotionListener listener, JComponent invoker, boolean registerChildren) {
		if(registerChildren) {
			Component[] c = invoker.getComponents();
			for(int i = 0; i < c.length; i++) {
				Component component;
				if((component = c[i]) instanceof JComponent) {
					JComponent comp = (JComponent) component;
					registerMouseMotionListenerFor(listener, comp, true);
				}
			}
		}
		// There is one listener per component, so registering again replaces the earlier one. All
		// registered children share this same listener.
		listenerList.put(invoker, listener);
	}
	
	/**
	 * registers a MouseMotionListener for the given component without removing the previously registered MouseMotionListeners.
	 * <p>
	 * DisableNearEdgeScrollingFor() removes the MouseListener without generating any backups, so DisableNearEdgeScrolling() should be avoided for registered components.
	 * 
	 * @param listener MouseMotionListener to be registered for given invoker
	 * @param invoker component that should start the scrolling when dragging
	 */
	public void registerMouseMotionListenerFor(MouseMotionListener listener, JComponent invoker) {
		registerMouseMotionListenerFor(listener, invoker, true);
	}
	
	/**
	 * Unregisters the MouseMotionListener for the given invoker and all its registered children.
	 * 
	 * @param invoker JComponent for which to unregister their MouseMotionListeners and the ones for their children.
	 */
	public void unregisterMouseMotionListenerFor(JComponent invoker) {
		Component[] c = invoker.getComponents();
		for(int i = 0; i < c.length; i++) {
			Component component;
			if((component = c[i]) instanceof JComponent) {
				JComponent comp = (JComponent) component;
				unregisterMouseMotionListenerFor(comp);
			}
		}
		// Only map entries are removed. The component's own listener lists are left as they are.
		listenerList.remove(invoker);
	}
	
	/**
	 * Checks whether the viewport should be scrolled regarding to the given invoker, without waiting for a mouseDragged event.
	 * This is especially useful for the start of dragging, when first trying to leave the invokers bounds.
	 * <p>
	 * <i><b>NOTE:</b> invoker must be registered!</i>
	 * 
	 * @param component component for that scroll is triggering
	 */
	public void checkAutoScrollFor(JComponent component) {
		if(!nearEdgeScrollingEnabled) {
			return;
		}
		
		MouseMotionListener[] listeners = component.getMouseMotionListeners();
		MouseMotionListener candidate;
		for(int i = listeners.length-1; i >= 0; i--) {
			// Only the last DragListener found is driven, with modifiers 0. The component must
			// have been given one through enableNearEdgeScrollingFor, or nothing happens.
			if((candidate = listeners[i]) instanceof DragListener) {
				DragListener dragger = (DragListener) candidate;
				// The screen pointer is converted to component coordinates so the synthetic event
				// matches what a real drag would report.
				Point location = MouseInfo.getPointerInfo().getLocation();
				SwingUtilities.convertPointFromScreen(location, component);
				dragger.mouseDragged(EventFactory.createMouseDraggedEvent(component, 0, location.x, location.y));
				break;
			}
		}
	}
	
	/**
	 * Resets the dragging information of the observed dragging of the EventListener for current mouse position and invoker.
	 * 
	 * @see {@link #resetHorizontalDragging()}, {@link #resetVerticalDragging()}
	 */
	public void resetDragging() {
		dragListener.atTop = false;
		dragListener.atBottom = false;
		dragListener.atLeft = false;
		dragListener.atRight = false;
	}

	/**
	 * Resets the vertical dragging information of the observed dragging of the EventListener for current mouse position.
	 * 
	 * @see {@link #resetDragging()}, {@link #resetHorizontalDragging()}
	 */
	public void resetVerticalDragging() {
		dragListener.atTop = false;
		dragListener.atBottom = false;
	}
	
	/**
	 * Resets the horizontal dragging information of the observed dragging of the EventListener for current mouse position.
	 * 
	 * @see {@link #resetDragging()}, {@link #resetVerticalDragging()}
	 */
	public void resetHorizontalDragging() {
		dragListener.atLeft = false;
		dragListener.atRight = false;
	}
	
	/**
	 * Sets the scrollthreshold in both directions.
	 * 
	 * @param threshold insets distance from edge in horizontal & vertical direction (for auto scroll)
	 */
	public void setScrollThreshold(int threshold) {
		dragListener.scrollThresholdY = threshold;
		dragListener.scrollThresholdX = threshold;
	}

	/**
	 * Sets the scrollthreshold in vertical direction.
	 * 
	 * @param threshold insets distance from edge in vertical direction
	 */
	public void setScrollThresholdY(int threshold) {
		dragListener.scrollThresholdY = threshold;
	}

	/**
	 * Sets the scrollthreshold in horizontal direction.
	 * 
	 * @param threshold insets distance from edge in horizontal direction
	 */
	public void setScrollThresholdX(int threshold) {
		dragListener.scrollThresholdX = threshold;
	}

	/**
	 * Sets whether scrolling the viewport shall be enabled if the mouse approaches one of the viewport's edges on the "y"-axis
	 * 
	 * @param isEnabled
	 */
	public void setVerticalAutoScrollEnabled(boolean isEnabled) {
		dragListener.verticalScrollAllowed = isEnabled;
	}
	
	/**
	 * Sets whether scrolling the viewport shall be enabled if the mouse approaches one of the viewport's edges on the "x"-axis
	 * 
	 * @param isEnabled
	 */
	public void setHorizontalScrollEnabled(boolean isEnabled) {
		dragListener.horizontalScrollAllowed = isEnabled;
	}
	
	@Override
	public final void adjustmentValueChanged(AdjustmentEvent event) {
		//important to reset the by mouse triggered state at adjustment to not being able to readjust
		if(event.getAdjustable() == verticalScrollBar) {
			dragListener.atTop = false;
			dragListener.atBottom = false;
		}else {
			dragListener.atLeft = false;
			dragListener.atRight = false;
		}
	}
	
	@Override
	public void mouseWheelMoved(MouseWheelEvent event) {
		super.mouseWheelMoved(event);
		// After a wheel scroll the content under the pointer has changed, so a drag is replayed to
		// the invoker's listener at the current pointer position.
		if(dragListener.invoker != null && dragListener.invokerListener != null) {
			Point mouseOnScreen = MouseInfo.getPointerInfo().getLocation();
			SwingUtilities.convertPointFromScreen(mouseOnScreen, dragListener.invoker);
			dragListener.invokerListener.mouseDragged(EventFactory.createMouseDraggedEvent(dragListener.invoker, dragListener.modifiers, mouseOnScreen.x, mouseOnScreen.y));
		}
	}

	/**
	 * DragListener controlling the movement triggered by mouse dragging. Has to be added to each specialized component.
	 * <p>
	 * The listener check whether the current observed position of the mouse is near one of the invoker or invokerParent viewport's edges.
	 * If this is the case the corresponding Scroller {@link #scrollerX}, {@link #scrollerY} is step by step updated about changes in mouse position.
	 * 
	 * @see #registerMouseMotionListenerFor(MouseMotionListener, JComponent)
	 * @see #enableNearEdgeScrollingFor(Component)
	 * @see EdgeAutoScrollPane.Scroller
	 */
	protected class DragListener implements DefaultMouseListener, DefaultMouseMotionListener {
		
		//direction triggers
		protected boolean atTop, atBottom, atLeft, atRight;
		
		protected boolean verticalScrollAllowed, horizontalScrollAllowed;
		
		//triggers for start of scrolling
		protected int scrollThresholdX, scrollThresholdY;

		//state captured on mouse press, also read by the Scrollers
		protected int viewportWidth, viewportHeight;
		protected Rectangle visibleViewportRect;
		protected JComponent invoker;
		protected MouseMotionListener invokerListener;
		protected int modifiers;
		
		protected DragListener() {
			atTop = false;
			atBottom = false;
			atLeft = false;
			atRight = false;
			
			verticalScrollAllowed = true;
			horizontalScrollAllowed = true;
		}

		@Override
		public final void mousePressed(MouseEvent event) {
			// A component that is not a JComponent uses its nearest JComponent ancestor as invoker.
			// invokerListener is null for components registered only through
			// enableNearEdgeScrollingFor, and then no follow-up drag is sent.
			Component source = event.getComponent();
			invoker = source instanceof JComponent ? (JComponent) source : (JComponent) SwingUtilities.getAncestorOfClass(JComponent.class, source);
			invokerListener = listenerList.get(source);
			// The modifiers are kept so that synthetic drag events carry the same mouse buttons
			// and keys as the real press.
			modifiers = event.getModifiersEx();
			
			//variables for possible scrolling by mouse dragging
			viewportWidth = viewport.getWidth();
			viewportHeight = viewport.getHeight();
			visibleViewportRect = viewport.getVisibleRect();
			// The edge zone is at most 75 px and at most half the visible size, so opposite zones
			// never overlap. For example, a visible width of 300 gives 75, and a width of 100
			// gives 50. This overwrites any value set through setScrollThreshold on every press.
			scrollThresholdX = Math.min(75, visibleViewportRect.width / 2);
			scrollThresholdY = Math.min(75, visibleViewportRect.height / 2);
			
			// Each step scrolls 1% of the viewport size, but at least 1 px. For example, a width
			// of 450 gives 4, and a width of 80 gives 1.
			scrollerX.scrollAmount = Math.max(1, (int)(viewportWidth * 0.01f));
			scrollerY.scrollAmount = Math.max(1, (int)(viewportHeight * 0.01f));
		}

		@Override
		public final void mouseReleased(MouseEvent event) {
			invoker = null;
			//stops scrolling if running
			scrollerX.interrupt();
			scrollerY.interrupt();
		}

		@Override
		public final void mouseDragged(MouseEvent event) {
			//only handle drags started by a press while auto scrolling is enabled
			if(invoker == null || !nearEdgeScrollingEnabled) {
				return;
			}
			
			//Transform mouse position to viewport coordinates.
			Point p = SwingUtilities.convertPoint(event.getComponent(), event.getPoint(), viewport);
			visibleViewportRect = viewport.getVisibleRect();
			
			// The at-flags block a direction after it failed to scroll, so a drag that stays at a
			// dead edge does not wake the Scroller again every time.
			boolean top = p.y - visibleViewportRect.y <	scrollThresholdY && !atTop && verticalScrollAllowed;
			// This reduces to (visible.y + visible.height) - p.y, which is the pointer's distance
			// above the lower visible edge.
			boolean bottom = viewportHeight - (p.y + (viewportHeight - (visibleViewportRect.y + visibleViewportRect.height))) < scrollThresholdY && !atBottom && verticalScrollAllowed;
			boolean left = p.x - visibleViewportRect.x < scrollThresholdX && !atLeft && horizontalScrollAllowed;
			boolean right = viewportWidth - (p.x + (viewportWidth - (visibleViewportRect.x + visibleViewportRect.width))) < scrollThresholdX && !atRight && horizontalScrollAllowed; 

			
			 //adjust scrolling direction to mouse position
			if(top) {
				synchronized (scrollerY.lock) {
					//reset opposite
					atBottom = false;
					scrollerY.direction = Scroller.SCROLL_UP;
					//max 0 in case if viewport already showing the first element
	    			scrollerY.distanceToEdge = Math.max(0, p.y - visibleViewportRect.y);
					if(!scrollerY.scrolling) {
						scrollerY.lock.notify();
					}
				}
			}else if(bottom) {
				synchronized (scrollerY.lock) {
					//reset opposite
					atTop = false;
					scrollerY.direction = Scroller.SCROLL_DOWN;
					//max 0 in case if viewport already showing the last element
					scrollerY.distanceToEdge = Math.max(0, viewportHeight - (p.y + (viewportHeight - (visibleViewportRect.y + visibleViewportRect.height))));
					if(!scrollerY.scrolling) {
						scrollerY.lock.notify();
					}
				}
			}else {
				// Outside every edge zone, a running Scroller is stopped. An idle one is already
				// waiting.
				if(scrollerY.scrolling) {
					scrollerY.interrupt();
				}
			}
			
			//handling of horizontal scrolling
			if(left) {
				synchronized (scrollerX.lock) {
					//reset opposite
					atRight = false;
					scrollerX.direction = Scroller.SCROLL_LEFT;
					//max 0 in case if viewport already showing the first element
					scrollerX.distanceToEdge = Math.max(0, p.x - visibleViewportRect.x);
					if(!scrollerX.scrolling) {
						scrollerX.lock.notify();
					}
				}
			}else if(right) {
				synchronized (scrollerX.lock) {
					//reset opposite
					atLeft = false;
					scrollerX.direction = Scroller.SCROLL_RIGHT;
					//max 0 in case if viewport already showing the last element
					scrollerX.distanceToEdge = Math.max(0, viewportWidth - (p.x + (viewportWidth - (visibleViewportRect.x + visibleViewportRect.width))));
					if(!scrollerX.scrolling) {
						scrollerX.lock.notify();
					}
				}
			}else {
				if(scrollerX.scrolling) {
					scrollerX.interrupt();
				}
			}
		}

		public final boolean getAtTop() {
			return atTop;
		}

		public final void setAtTop(boolean atTop) {
			this.atTop = atTop;
		}

		public final boolean getAtBottom() {
			return atBottom;
		}

		public final void setAtBottom(boolean atBottom) {
			this.atBottom = atBottom;
		}

		public final boolean getAtLeft() {
			return atLeft;
		}

		public final void setAtLeft(boolean atLeft) {
			this.atLeft = atLeft;
		}

		public final boolean getAtRight() {
			return atRight;
		}

		public final void setAtRight(boolean atRight) {
			this.atRight = atRight;
		}

		public final JComponent getInvoker() {
			return invoker;
		}
	}
	
	/**
	 * Scroller controlling the automatic scrolling to make near edged components reachable without additional user input.
	 * <p>
	 * The Scroller runs in background and waits for its lock, after scrolling it will be notified to update on changes.
	 * <p>
	 * <i><b>NOTE:</b> Directly using this Thread for scrolling might cause undefined behaviour for current running button modificationEvent sequences, but it's still the quickest and most performant way.</i>
	 * 
	 * @see {@link "DragListener"}
	 */
	protected class Scroller extends Thread {
	    
		/**
		 * direction takes one of these values. Any other value scrolls nothing, and scrollSuccess
		 * then keeps its previous result.
		 */
		protected static final int SCROLL_UP = 0, SCROLL_DOWN = 1, SCROLL_LEFT = 2, SCROLL_RIGHT = 3;
	    
	    //information
		protected int direction;
		protected int distanceToEdge;
	    
	    //properties
		protected int scrollAmount;
		protected int sleepTime;
	    
	    //logic
		protected boolean scrolling = false;
		protected boolean scrollSuccess;
	    protected final Object lock = new Object();
	    
	    protected Scroller() {
	    	
	    }
	    
	    public void run() {
	        while(true) {
	            synchronized(lock) {
	                try {
	                	scrolling = false;
	                    // The thread blocks here until mouseDragged notifies it. An interrupt that
	                    // arrives while waiting only restarts the wait, so no scrolling starts
	                    // from it.
	                    lock.wait(); //now we are waiting for the lock notification to start again
	                }catch(InterruptedException e) {
	                    // scrolling stays false on this path, so the next near-edge drag will
	                    // notify again.
	                    continue; //if lock got interrupted, just restart this loop
	                }
	                // This is set while still holding the lock. mouseDragged reads it under the
	                // same lock, so it only notifies a thread that is really waiting; while
	                // scrolling it just updates direction and distanceToEdge for the next step.
	                scrolling = true;
	            }
	            
	            // interrupted() clears the flag, so an interrupt from mouseReleased,
	            // stopAutoScroll or a failed scroll ends this inner loop and the thread goes back
	            // to waiting on the lock.
	            while(!interrupted()) { //this ensures interruption is starting next iteration
	                try {
	                	//should not be used without lock, but results in more performant scrolling
	                	SwingUtilities.invokeAndWait(() -> {
	                		switch (direction) {
								case Scroller.SCROLL_UP:
									scrollSuccess = scrollVertical(-scrollAmount);
			        				//interrupt or try for parent be scrolled too
			        				dragListener.atTop = !scrollSuccess;
									break;
								case Scroller.SCROLL_DOWN:
									scrollSuccess = scrollVertical(scrollAmount);
									//interrupt or try for parent be scrolled too
			        				dragListener.atBottom = !scrollSuccess;
									break;
								case Scroller.SCROLL_LEFT:
			        				scrollSuccess = scrollHorizontal(-scrollAmount);
			        				//interrupt or try for parent be scrolled too
			        				dragListener.atLeft = !scrollSuccess;
			        				break;
								case Scroller.SCROLL_RIGHT:
									scrollSuccess = scrollHorizontal(scrollAmount);
			        				//interrupt or try for parent be scrolled too
			        				dragListener.atRight = !scrollSuccess;
			        				break;
							}
	                		
	                		if(scrollSuccess) {
	                			//smooth but fast parabolic function: f(x) = x^(2) * 0.015
		    					sleepTime = Math.max(0, (int)(0.015f * distanceToEdge * distanceToEdge));
		    					invokeFollowupListener();
		    				}else {
		    					// A failed scroll also set the matching at-flag above, so
		    					// mouseDragged will not restart this direction until a scroll bar
		    					// adjustment clears the flag.
		    					interrupt(); //after interrupt the thread is restarting the loop (normally)
		    				}
		            	});
	                }catch(Exception e) {
	                    // An exception from invokeAndWait (including an InterruptedException while
	                    // blocked) ends this scrolling run. The outer loop then waits again.
	                    break;
	                }

	                try {
	                    // sleepTime keeps the value from the last successful step and is not
	                    // recomputed after a failure.
	                    sleep(sleepTime);
	                }catch(Exception e) {
	                    break; //restart loop
	                }
	            }
	        }
	    }
	    
	    /**
		 * This method invokes the next follow-up listeners.
		 * <p>
		 * By invoking them a dragging appearance will also be given for the invoker's components, which do not follow
		 * the creation and will get nothing set at default.
		 * <p>
		 * <i><b>Note:</b> This method is invoked from the EventListenerThread.</i>
		 */
	    protected void invokeFollowupListener() {
			// The listener registered for the invoker is replayed with a synthetic drag at the
			// current pointer, so the dragged content follows the view as it scrolls even though
			// the mouse itself does not move.
			if(dragListener.invokerListener != null && dragListener.invoker != null) {
				Point mouseOnScreen = MouseInfo.getPointerInfo().getLocation();
				SwingUtilities.convertPointFromScreen(mouseOnScreen, dragListener.invoker);
				dragListener.invokerListener.mouseDragged(EventFactory.createMouseDraggedEvent(dragListener.invoker, dragListener.modifiers, mouseOnScreen.x, mouseOnScreen.y));
			}
		}
	    
	    /**
	     * Scrolls the vertical bar and it's parents to make further scrolling possible.
	     * Allows propagation of scrolling to all parental layers.
	     * <p>
	     * <i><b>NOTE:</b> Scrolling is normally only started if there is still scrolling possible</i>
	     * 
	     * @param amount negative values to scroll up
	     * @return whether could successfully scroll
	     */
	    protected boolean scrollVertical(int amount) {

			Rectangle visibleViewport = viewport.getVisibleRect();
			//whether user wants to scroll to the top
			boolean up = amount < 0;
			
			//If the EdgeAutoscrollPane contains a ScrollPane and it's scrolled either not to it's end (down) or above.
			if(verticalScrollBar.isVisible()) {
				int verticalValue = verticalScrollBar.getValue();
				// The bar moves only if there is room in the requested direction: below, value +
				// extent < maximum; above, value > 0. setValue then clamps an overshoot to the
				// model range.
				if((!up && verticalValue + verticalScrollBar.getModel().getExtent() < verticalScrollBar.getMaximum()) || (up && verticalValue > 0)) {
					verticalScrollBar.setValue(verticalValue + amount);
					return true;
				}
			}
			
			// When this bar cannot move, the request goes up to the nearest enclosing scroll pane.
			// It is passed on only if this pane is not yet fully visible on that side of its own
			// viewport.
			MyScrollPane parentScroll = searchScrollpaneParent(EdgeAutoScrollPane.this);
			
			//Only done when can do more scrolls above viewport (up) or below of viewport (down).
			if(parentScroll == null) {
				return false;
			}else if(up && visibleViewport.y > 0){
				return parentScroll.scrollVertical(amount);
			}else if(!up && visibleViewport.y + visibleViewport.height < dragListener.viewportHeight) {
				return parentScroll.scrollVertical(amount);
			}
			
			return false;
		}
		
	    /**
	     * Scrolls the horizontal bar and it's parents to make further scrolling possible.
	     * Allows propagation of scrolling to all parental layers.
	     * <p>
	     * <i><b>NOTE:</b> Scrolling is normally only started if there is still scrolling possible</i>
	     * 
	     * @param amount negative values for scrolling left
	     * @return whether could successfully scroll
	     */
		protected boolean scrollHorizontal(int amount) {

			Rectangle visibleViewport = viewport.getVisibleRect();
			//whether user wants to scroll to the left side
			boolean left = amount < 0;
			
			//If the EdgeAutoscrollPane contains a ScrollPane and it's scrolled either not to it's end (right) or it's left side.
			if(horizontalScrollBar.isVisible()) {
				int horizontalValue = horizontalScrollBar.getValue();
				// This uses the same rule as the vertical case: right needs value + extent <
				// maximum, and left needs value > 0.
				if((!left && horizontalValue + horizontalScrollBar.getModel().getExtent() < horizontalScrollBar.getMaximum()) || (left && horizontalValue > 0)) {
					horizontalScrollBar.setValue(horizontalValue + amount);
					return true;
				}
			}
			
			// The request is passed to the enclosing scroll pane only if this pane's visible part
			// does not already reach the requested side.
			MyScrollPane parentScroll = searchScrollpaneParent(EdgeAutoScrollPane.this);
			
			//Only done when can do more scrolls left of viewport (left) or right of viewport (right)
			if(parentScroll == null) {
				return false;
			}else if(left && visibleViewport.x > 0){
				return parentScroll.scrollHorizontal(amount);
			}else if(!left && visibleViewport.x + visibleViewport.width < dragListener.viewportWidth) {
				return parentScroll.scrollHorizontal(amount);
			}
			
			return false;
		}
	}
}
