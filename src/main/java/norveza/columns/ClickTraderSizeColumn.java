/*
 * Base for the size columns of a price ladder; subclasses supply the default colors and
 * getCellValue. It sets normal and armed colors, renders cells with order and marker backgrounds,
 * and turns clicks into trades or repost submissions. attachListeners must run before any cursor
 * feedback: it registers mouse and key listeners with the table's column tracker, and the static
 * dispatchEvent routes their events into handleEvent. handleEvent picks a cursor from the cursor
 * provider, a repost order or the matching hotkey action. detachListeners unregisters the
 * listeners and drops the provider, so handleEvent does nothing until the next attach.
 */
package norveza.columns;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.MouseInputListener;
import javax.swing.table.TableCellRenderer;

import norveza.ClickTraderConfig;
import norveza.ClickTraderStatus;
import norveza.ClickTraderTable;
import norveza.ClickTraderView;
import norveza.ClickTraderWindow;
import norveza.LadderRow;
import norveza.TradeValidator;
import norveza.columns.renders.CellDecorator;
import norveza.columns.renders.CursorSupport;
import norveza.columns.renders.RendererType;
import norveza.order.RepostOrder;
import norveza.order.RepostOrderRegistry;

import jclient.ClientApp;
import jclient.DataRow;

import jcolumn.Layout;

import jfix.FixOrderState;

import pelbetec.CreateOrderAction;
import pelbetec.HotkeyAction;
import pelbetec.HotkeyMouseEvent;

import jtable.basic.BasicTableView;
import jtable.basic.ColumnDragSupport;
import jtable.basic.DragSourceTable;
import jtable.expandable.MarkerCellRenderer;

import jutils.NumberUtils;

import twslaunch.jutils.ColorUtils;

public abstract class ClickTraderSizeColumn extends ClickTraderBaseColumn implements ArmableColumn, ColumnDragSupport {
  
  /**
   * Appended to the title in getUniqueKey, so each advanceCycle call changes the key; for example,
   * a title of "Bid" with index 3 gives "Bid#3".
   */
  private transient int cycleIndex = 0;
  
  @Override
  public String getUniqueKey() {
    return title+"#"+cycleIndex;
  }
  
  private Color m_bgArmed;
  private Color m_fgArmed;
  private boolean m_showCumulative;
  
  public Color getArmedFg() {
    return m_fgArmed;
  }
  
  public Color getArmedBg() {
    return m_bgArmed;
  }
  
  public void setArmedFg( Color fgArmed ) {
    m_fgArmed = fgArmed;
  }
  
  public void setArmedBg( Color bgArmed ) {
    m_bgArmed = bgArmed;
  }
  
  public boolean isEnabledFor( LadderRow ladderRow ) {
    return getRenderer().isEnabledFor( ladderRow );
  }
  
  public boolean isHighlighted( LadderRow ladderRow ) {
    return getRenderer().isHighlighted( ladderRow );
  }
  
  // wraps back to 0 once the index exceeds 100
  public void advanceCycle() {
    // Values run from 0 to 101: 100 steps to 101, and only 101 goes back to 0.
    cycleIndex = cycleIndex > 100 ? 0 : cycleIndex+1;
  }

  protected abstract Color getDefaultFgColor();
  
  protected abstract Color getDefaultBgColor();
  
  protected abstract Color getDefaultArmedBg();
  
  protected abstract Color getDefaultArmedFg();
  
  public ClickTraderSizeColumn(int presetTypeId) {
    super(presetTypeId);
  }
  
  @Override
  public void setupColors(ClientApp client, Layout layout, int colorEntity) {
    // As in the price column, the base setup gets getColorEntity() rather than the argument, and
    // only the colors still null afterwards take the subclass defaults.
    super.setupColors(client, layout, getColorEntity());
    if(getBackgroundColor() == null) {
      setBackgroundColor(getDefaultBgColor());
    }
    if( getForegroundColor() == null ) {
      setForegroundColor(getDefaultFgColor());
    }
    if( m_fgArmed == null ) {
      m_fgArmed = getDefaultArmedFg();
    }
    if( m_bgArmed == null ) {
      m_bgArmed = getDefaultArmedBg();
    }
  }
  
  // Mouse/Key Listeners
  private transient SizeCursorProvider cursorProvider;
  /**
   * The listeners and the cursor provider are built once and reused by later attach calls;
   * detachListeners is the only place that drops them.
   */
  private transient MouseInputListener mouseListener;
  private transient KeyListener keyListener;
  
  public void attachListeners(ClickTraderTable table) {
    if( cursorProvider == null ) {
      cursorProvider = new SizeCursorProvider( table.model().content(), this );
    }
    if( mouseListener == null ) {
      mouseListener = new SizeMouseListener( this, table );
    }
    if( keyListener == null ) {
      keyListener = new SizeKeyListener( this );
    }
    // Registration happens on every call, even when the listener objects were reused.
    table.columnTracker().addMouseListener( this, mouseListener );
    table.columnTracker().addMouseMotionListener( this, mouseListener );
    table.columnTracker().addKeyListener( this, keyListener );
  }
  
  public void detachListeners(ClickTraderTable table) {
    if( mouseListener != null ) {
      table.columnTracker().removeMouseListener( this, mouseListener );
      table.columnTracker().removeMouseMotionListener( this, mouseListener );
    }
    if( keyListener != null ) {
      table.columnTracker().removeKeyListener( this, keyListener );
    }
    mouseListener = null;
    keyListener = null;
    cursorProvider = null;
  }
  
  /**
   * Remembered so that a key event, which carries no mouse position, is still resolved against the
   * last mouse event seen. It is null until the first mouse event and is cleared when an inherited
   * event arrives.
   */
  private transient MouseEvent lastMouseEvent;
  
  private void handleEvent( InputEvent e, boolean inherited ) {
    Window w = SwingUtilities.getWindowAncestor( e.getComponent() );
    // Any failed gate returns without touching the cursor: the component must sit in a
    // ClickTraderWindow, the listeners must be attached, trading must be active and cursor
    // feedback must be enabled.
    if( ! (w instanceof ClickTraderWindow) ) return;
    if( cursorProvider == null ) return;
    final ClickTraderWindow dlg = (ClickTraderWindow)w;
    if( ! dlg.trading().isActive() ) return;
    
    if( ! dlg.config().isCursorFeedbackEnabled() ) return;
    
    // An inherited event resets the cursor and forgets the mouse position, so the next key event
    // has no position to use until a new mouse event arrives.
    if( inherited ) {
      lastMouseEvent = null;
      CursorSupport.resetCursor( dlg );
      return;
    }
    if( e instanceof MouseEvent ) {
      lastMouseEvent = (MouseEvent)e;
    }
    
    Cursor cursor = cursorProvider.cursorFor( lastMouseEvent );
    if( cursor == null ) {
      
      if( dlg.config().status() == ClickTraderStatus.VIEW_ONLY ) {
        
        // Check if there's a repost order.
        // If so, it overrides the hotkey setup.
        if( dlg.config().hasRepostOrder() ) {
          RepostOrder ro;
          if( (ro = RepostOrderRegistry.find( dlg.config().repostOrderId() )) != null ) {
            CursorSupport.setCursor( dlg, ro.cursorFor(getRenderer(), null) );
            return;
          }
        }
      }
      
      // Reached when there is no provider cursor and no registered repost order applies; the
      // hotkey lookup gets both the remembered mouse event and the current event.
      HotkeyAction action = dlg.hotkeyManager().findAction( lastMouseEvent, e, getColorEntity() );
      if( action instanceof CreateOrderAction ) {
        CreateOrderAction coa = (CreateOrderAction) action;
        // Side '1' gives the buy cursor. Side '2' gives the short-sell cursor only when the
        // instrument is shortable and the window is short selling, and the sell cursor otherwise.
        // Any other side is logged and the cursor reset.
        if( coa.orderTemplate().side() == '1' ) {
          // buy
          CursorSupport.setCursor( dlg, CursorSupport.BUY_CURSOR );
        } else if( coa.orderTemplate().side() == '2' ) {
          // sell
          if(instrument().isShortable() && dlg.isShortSelling()) {
            CursorSupport.setCursor( dlg, CursorSupport.SHORT_SELL_CURSOR );
          } else {
            CursorSupport.setCursor( dlg, CursorSupport.SELL_CURSOR );
          }
        } else {
          NumberUtils.logError( "Unexpected action side:"+coa.orderTemplate().side() );
          CursorSupport.resetCursor( dlg );
        }
      } else {
        CursorSupport.resetCursor( dlg );
      }
    } else {
      CursorSupport.setCursor( dlg, cursor );
    }
  }
  
  public void setShowCumulative( boolean b ) {
    m_showCumulative = b;
  }
  
  private transient TableCellRenderer cellRenderer;
  
  @Override
  public TableCellRenderer getCellRenderer() {
    if( cellRenderer == null ) {
      cellRenderer = new SizeCellRenderer( this, null );
    }
    return cellRenderer;
  }
  
  @Override
  public abstract Object getCellValue( DataRow o );
  
  /**
   * Returns true when a registered repost order takes the click, even if validation then rejects
   * it, and when every trade check below passes, even if TradeValidator then refuses; any earlier
   * failed check returns false.
   */
  @Override
  public boolean handleClick( ClickTraderView table, LadderRow rowObj, HotkeyMouseEvent e,
      int modifiers ) {
    ClickTraderConfig config = table.config();
    // In view-only mode a registered repost order overrides normal trading; if the id is not in
    // the registry, the method falls through and the checks below then return false.
    if( config.status() == ClickTraderStatus.VIEW_ONLY && table.config().hasRepostOrder() ) {
      RepostOrder ro;
      if( (ro = RepostOrderRegistry.find( table.config().repostOrderId() )) != null ) {
        if( TradeValidator.validate( table.session(), rowObj, false ) ) {
          // The side follows the renderer: BID_SIZE submits side '1' and any other renderer
          // submits side '2', both at the row's price.
          ro.submit( table.session(), 
              getRenderer() == RendererType.BID_SIZE ? '1' : '2', 
              rowObj.price() );
        }
        return true;
      }
    }
    
    if( ! e.isTradeTrigger() ) {
      return false;
    }
    
    if( table.config().status() == ClickTraderStatus.VIEW_ONLY ) {
      return false;
    }
    
    if( ! table.config().isSingleClickTrading() ) {
      return false;
    }
    
    if( ! rowObj.isBidAsk() ) {
      return false;
    }
    
    if( ! isEnabledFor( rowObj ) ) {
      return false;
    }
    
    if( TradeValidator.validate( table.session(), rowObj, true ) ) {
      if( rowObj.isBidAsk() ) {
        // Only a STAGED order is released through the order manager; rows whose orders are in
        // other states still get the trade notification and the row selection.
        if( rowObj.order().state() == FixOrderState.STAGED ) {
          ClientApp.instance().orderManager().release( rowObj
              .order().orderRef().id() );
        }
        ClientApp.instance().tradeNotifier().notifyTrade();
        table.selectRow( rowObj);
      }
    }
    return true;
  }
  
  @Override
  public void renderCell( BasicTableView table, Object value,
      Component comp, boolean isSelected, boolean cellHasFocus ) {
    super.renderCell(table, value, comp, isSelected, cellHasFocus);
    
    LadderRow ladderRow = (LadderRow) value;
    ClickTraderView view = (ClickTraderView) table;

    // Colors are layered, and each later step overrides the earlier ones: armed or normal colors
    // first, then the alternating-row renderer, then marker colors for highlighted rows, then
    // order colors for enabled rows, then darkening when the row has orders.
    if( view.armState().isArmed() ) {
      comp.setBackground( getArmedBg() );
      comp.setForeground( getArmedFg() );
    } else {
      comp.setBackground( getBackgroundColor()   );
      comp.setForeground( getForegroundColor()   );
    }
    
    int row = table.rows().indexOf( ladderRow );
    
    MarkerCellRenderer.renderAlternatingRow(table, comp, row, table.columns()
        .indexOf(this), isSelected);
    
    if( isHighlighted( ladderRow ) ) {
      if( ladderRow.hasFilledMarker() ) {
        comp.setBackground( ClickTraderTable.FILLED_BG );
      } else if( ladderRow.hasPartialMarker() ) {
        comp.setBackground( ClickTraderTable.PARTIAL_BG );
      } else if( ladderRow.hasPendingMarker() ) {
        comp.setBackground( ClickTraderTable.PENDING_BG );
      }
    }
    // Within each group filled wins over partial and partial over pending, and any order color
    // replaces a marker color set just above.
    if( isEnabledFor( ladderRow ) ) {
      if( ladderRow.hasFilledOrder() ) {
        comp.setBackground( ClickTraderTable.FILLED_BG );
      } else if( ladderRow.hasPartialOrder() ) {
        comp.setBackground( ClickTraderTable.PARTIAL_BG );
      } else if( ladderRow.hasPendingOrder() ) {
        comp.setBackground( ClickTraderTable.PENDING_BG );
      }
    }
    if( ladderRow.hasOrders() ) {
      comp.setBackground( ColorUtils.darken( comp
          .getBackground()));
    }
    
    ((JLabel) comp).setHorizontalAlignment( SwingConstants.RIGHT);
    CellDecorator.decorateFocus(comp, cellHasFocus);
  }
  
  private transient Object dragSource;
  private transient boolean dragging = false;
  
  /**
   * Records whether a drag is under way and where it started. isDragTarget needs both a drag in
   * progress and the same object by identity, while isDragOrigin checks identity only, even when
   * no drag is running.
   */
  public void setDragState( DragSourceTable table, boolean starting, Object origin, MouseEvent e ) {
    dragging = starting;
    dragSource = origin;
  }
  
  public boolean isDragTarget( Object dropzone ) {
    if( ! dragging ) return false;
    return dragSource == dropzone;
  }
  
  public boolean isDragOrigin( Object origin, MouseEvent e ) {
    return dragSource == origin;
  }
  
  // accessors used by the column's listener and renderer classes
  static void dispatchEvent( ClickTraderSizeColumn that, InputEvent e, boolean inherited ) {
    that.handleEvent( e, inherited );
  }
  
  static String getTitle( ClickTraderSizeColumn that ) {
    return that.title;
  }
  
  static String getLabel( ClickTraderSizeColumn that ) {
    return that.title;
  }
  
  static boolean isShowCumulative( ClickTraderSizeColumn that ) {
    return that.m_showCumulative;
  }
  
  static String getColumnName( ClickTraderSizeColumn that ) {
    return that.title;
  }
  
}
