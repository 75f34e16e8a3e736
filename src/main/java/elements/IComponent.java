package elements;

import elements.container.MyScrollPane;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseMotionListener;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;

/** Classes of this {@code Interface} add the ability to use higher methods for some components. */
public interface IComponent{
    
    /** Sets the minimum and preferred {@code Dimension} of the {@code component} to {@code dimension}. */
    default void setMinPrefSize(JComponent component, Dimension dimension) { 
        component.setMinimumSize(dimension); component.setPreferredSize(dimension);
    }
    
    /**
     * If the {@code component} has not the same {@code Color} set the {@code color} 
     * as foreground of {@code component}.
     * @see #setBackgroundConditional(JComponent, Color)
     */
    default void setForegroundConditional(JComponent component, Color color) {
        // This compares by reference, so an equal but separate Color instance still causes the
        // setter to be called.
        if(component.getForeground() != color) component.setForeground(color);
    }
    
    /**
     * If the {@code component} has not the same {@code Color} set the {@code color} 
     * as background of {@code component}.
     * @see #setForegroundConditional(JComponent, Color)
     */
    default void setBackgroundConditional(JComponent component, Color color) {
        if(component.getBackground() != color) component.setBackground(color);
    }
    
    /**
     * If the {@code component} has not the same {@code Font} set the {@code font} 
     * to the {@code component}.
     */
    default void setFontConditional(JComponent component, Font font) {
        if(component.getFont() != font) component.setFont(font);
    }
    
    /** If the {@code ToolTip} text of the {@code component} is not {@code null} set it to {@code null}. */
    default void nullToolTipText(JComponent component) {
        if(component.getToolTipText() != null) component.setToolTipText(null);
    }
    
    /** 
     * Register the {@code thisComponent} for {@code ToolTips},
     * but does not set the text of the {@code ToolTip} itself.
     * @param thisComponent The {@code JComponent} of this {@code IComponent} instance.
     */
    default void registerForTooltip(JComponent thisComponent) {
        ToolTipManager.sharedInstance().registerComponent(thisComponent);
        // The empty ToolTipText client property appears to mark the component as registered
        // without showing a tooltip text.
        thisComponent.putClientProperty("ToolTipText", "");
    }
    
    /**
     * Scrolls the view of this {@code Component} to its {@code Bounds} in its {@code ScrollPane}/{@code Viewport}.
     * @param component The {@code Component} to scroll to visible.
     */
    default void scrollOriginToVisible(Component component) { scrollOriginToVisible(component, true); }
    
    /**
     * Scrolls the view of this {@code Component} to its {@code Bounds} in its {@code ScrollPane}/{@code Viewport}.
     * <p>
     * If on the {@code Viewport} {@code JComponent} is used the {@code viewport.getView().getBounds()}
     * must be set correctly to ensure that everything is scrolled completely to visible. If this {@code
     * Component} is only partially contained in this {@code viewPort}, it will be scrolled in again until
     * everything is contained in this {@code Viewport} or no new scrolls are possible.
     * @param component The {@code Component} to scroll to visible.
     * @param scrollViewport If {@code true}, scrolls again while the {@code component} is not completely
     *                       contained in the {@code viewport.getVisibleRect()}.
     */
    default void scrollOriginToVisible(Component component, boolean scrollViewport) {
        scrollOriginToVisible(component, null, scrollViewport);
    }
    
    /**
     * Scrolls the view of this {@code Component} to its {@code Bounds} in its {@code ScrollPane}/{@code Viewport}.
     * <p>
     * If on the {@code Viewport} {@code JComponent} is used the {@code viewport.getView().getBounds()}
     * must be set correctly to ensure that everything is scrolled completely to visible. If this {@code
     * Component} is only partially contained in this {@code viewPort}, it will be scrolled in again until
     * everything is contained in this {@code Viewport} or no new scrolls are possible.
     * @param component The {@code Component} to scroll to visible.
     * @param parentPane The specific {@code JScrollPane} where to scroll the origin of this {@code Component}. 
     *                   If {@code null}, will be automatically searched for a {@code MyScrollPane} parent of 
     *                   this {@code component}. Can save performance.
     * @param scrollViewport If {@code true}, scrolls again while the {@code component} is not completely
     *                       contained in the {@code viewport.getVisibleRect()}.
     */
    default void scrollOriginToVisible(Component component, JScrollPane parentPane, boolean scrollViewport) {
        // When no pane is given, the search starts at the component; when one is given, it starts
        // at that pane's parent. So the scroll pane actually used is an enclosing MyScrollPane of
        // the one passed in, not the pane itself.
        JScrollPane p = searchScrollpaneParent((parentPane==null) ? component : parentPane);
        if(p == null) return; JViewport v = p.getViewport();
        // vBounds holds the component's bounds in viewport coordinates and is used for the
        // visibility tests; vCompBounds holds the same bounds in view coordinates, which is the
        // coordinate space used by setViewPosition.
        Rectangle vBounds = SwingUtilities.convertRectangle(component.getParent(), component.getBounds(), v);
        if(v.getVisibleRect().contains(vBounds)) return;
        Rectangle vCompBounds = SwingUtilities.convertRectangle(component.getParent(), component.getBounds(), v.getView());
        Point vPoint = v.getViewPosition();
        // Along each axis, if the bounds start inside and fit in the viewport but stick out past
        // the far edge, the view shifts just enough to align the far edges. Otherwise the view
        // jumps to the component's start. For example, with a viewport 100 wide and the component
        // at view x 250 with width 60, vPoint.x becomes 210.
        if(vBounds.x >= 0 && vBounds.width <= v.getWidth())
            { if((vBounds.x + vBounds.width) > v.getWidth()) vPoint.x = (vCompBounds.x + vCompBounds.width) - v.getWidth(); }
        else { vPoint.x = vCompBounds.x; }
        if(vBounds.y >= 0 && vBounds.height <= v.getHeight())
            { if((vBounds.y + vBounds.height) > v.getHeight()) vPoint.y = (vCompBounds.y + vCompBounds.height) - v.getHeight(); }
        else { vPoint.y = vCompBounds.y; } v.setViewPosition(vPoint);
        // This recurses until the bounds fit. Because vBounds is not recomputed after scrolling,
        // the recursion ends only if the first check returns early on a later call.
        if(scrollViewport && !v.getVisibleRect().contains(vBounds))
            { scrollOriginToVisible(component, p, true); }
    }
    
    /**
     * Scrolls the {@code boundsToScroll} of the {@code boundsParent} to visible in the {@code ScrollPane}.
     * @param boundsToScroll               The specific {@code Bounds} to scroll in view of the {@code ScrollPane} of this {@code Component}.
     * @param boundsParent                 The parent of the {@code boundsToScroll} to get its point on the screen.
     * @param parentScrollPane             The specific {@code JScrollPane} where to scroll the origin of this {@code Component}. 
     *                                     If {@code null}, will be automatically searched for a {@code MyScrollPane} parent of 
     *                                     this {@code component}. Can save performance.
     * @param scrollViewport               If {@code true}, scrolls again while the {@code boundsToScroll} are not completely
     *                                     contained in the {@code viewport.getVisibleRect()}.
     */
    default void scrollOriginToVisible(Component boundsParent, Rectangle boundsToScroll, JScrollPane parentScrollPane, boolean scrollViewport) {
        JScrollPane p = searchScrollpaneParent((parentScrollPane == null) ? boundsParent : parentScrollPane);
        if(p == null) return; JViewport v = p.getViewport();
        Rectangle vBounds = SwingUtilities.convertRectangle(boundsParent, boundsToScroll, v);
        // getVisibleRect is in the viewport's own coordinates starting at 0,0, like vBounds.
        if(v.getVisibleRect().contains(vBounds)) return;
        Rectangle vCompBounds = SwingUtilities.convertRectangle(boundsParent, boundsToScroll, v.getView());
        Point vPoint = v.getViewPosition();
        if(vBounds.x >= 0 && vBounds.width <= v.getWidth())
            { if((vBounds.x + vBounds.width) > v.getWidth()) vPoint.x = (vCompBounds.x + vCompBounds.width) - v.getWidth(); }
        else { vPoint.x = vCompBounds.x; }
        if(vBounds.y >= 0 && vBounds.height <= v.getHeight())
            { if((vBounds.y + vBounds.height) > v.getHeight()) vPoint.y = (vCompBounds.y + vCompBounds.height) - v.getHeight(); }
        else { vPoint.y = vCompBounds.y; } v.setViewPosition(vPoint);
        if(scrollViewport && !v.getVisibleRect().contains(vBounds))
            { scrollOriginToVisible(boundsParent, boundsToScroll, p, true); }
    }
    
    /** 
     * Tries to search the parent of type {@code MyScrollPane} of this {@code component} and returns it. 
     * @param component The {@code Component} of a {@code MyScrollPane} will tried to found.
     * @return The found {@code MyScrollPane} or {@code null}. 
     */
    default MyScrollPane searchScrollpaneParent(Component component) { Component c;
        // The search starts at the parent, so a MyScrollPane passed in itself is never returned.
        for (c = component.getParent(); c != null; c = c.getParent())
            { if(c instanceof MyScrollPane) return (MyScrollPane) c; } return null;
    }
    
    /**
     * Returns {@code true} if the {@code parentComponent} is the {@code thisComponent} or one of its parents in the hierarchy.
     * @param thisComponent The {@code Component} to check if the {@code parentComponent} is as parent in the hierarchy on.
     * @param parentComponent The component to check.
     * @see #isChildOf(JComponent, JComponent)
     */
    default boolean isChildOf(IComponent thisComponent, JComponent parentComponent) { return isChildOf((JComponent)thisComponent, parentComponent); }
    
    /**
     * Returns {@code true} if the {@code parentComponent} is the {@code thisComponent} or one of its parents in the hierarchy.
     * @param thisComponent The {@code Component} to check if the {@code parentComponent} is as parent in the hierarchy on.
     * @param parentComponent The component to check.
     * @see #isChildOf(IComponent, JComponent)
     */
    default boolean isChildOf(JComponent thisComponent, JComponent parentComponent) { 
        // This is a reference check up the parent chain, so a component counts as a child of
        // itself.
        if(thisComponent == parentComponent) return true; Component c;
        for (c = thisComponent.getParent(); c != null; c = c.getParent())
            { if(c == parentComponent) return true; } return false;
    }
    
    /** Brings the parent {@code Window} to the front if it is not focused. */
    default void focusWindowParent(JComponent component) { Window parent = SwingUtilities.getWindowAncestor(component);
        // getWindowAncestor returns null for a component that is not in a window, so the component
        // must already be shown.
        if(!parent.isFocused()) parent.toFront();
    }
    
    /** Removes all {@code MouseMotionListeners} from the {@code component}. */
    default void removeAllMouseMotionListeners(JComponent component) {
        MouseMotionListener[] listeners = component.getMouseMotionListeners();
        for(int i = 0; i < listeners.length; i++)
            { component.removeMouseMotionListener(listeners[i]); }
    }
    
}
