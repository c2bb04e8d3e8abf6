/*
 * Gathers the settings objects of the trading client's windows and features in one serializable
 * holder. initialize creates a default object for each null field and sets the scale chart flags.
 * It then calls initialize(master) on every settings object, and last it either applies thumbnail
 * defaults or updates thumbnail settings, depending on whether that chart config was just created.
 * The getters hand out the held objects themselves, so callers share and change the same
 * instances. releaseResources dereferences fields without checks, so it relies on initialize
 * having run first.
 */
package belvalio;

import feature.activitymonitor.ActivityMonitorConfig;
import feature.algotrader.AlgoConfig;
import feature.analystaction.AnalystActionConfig;
import feature.blotter.BlotterConfig;
import feature.calendars.StreetCalendarConfig;
import feature.company.fundamentals.types.FundamentalsConfig;
import feature.fx.FxConfig;
import feature.greekportfolio.GreekPortfolioConfig;
import feature.integratedticket.config.IntegratedTicketConfig;
import feature.oats.config.OatsConfig;
import feature.optionhedger.rollover.RolloverOptionsConfig;
import feature.optionhedger.write.WriteOptionsConfig;
import feature.rss.details.NewsreadConfig;
import feature.slb.SlbConfig;
import feature.spread.SpreadConfig;
import feature.yieldoptimizer.OptimizerConfig;

import jbook.BookConfig;

import norveza.ClickTraderConfig;

import jclient.TraderWindowConfig;
import jclient.ClientApp;

import jhmds.settings.ChartWindowConfig;

import portfolio.PortfolioConfig;

import scanner.ScannerConfig;

import trader.alert.config.AlertsConfig;
import trader.option.data.OptionTraderConfig;
import trader.order.entry.OrderTicketConfig;
import trader.permticket.PersistentOrderTicketConfig;
import trader.quotedetails.QuoteDetailsConfig;
import trader.qx.QuoteMatrixConfig;
import trader.rebalance.data.RebalanceConfig;

/**
 * Holds one settings object per trading window or feature. Any field may be null until initialize
 * runs; initialize keeps every field already set and creates a default only for the null ones, so
 * settings set beforehand, or kept with the client settings from an earlier run, survive.
 */
public class TraderSettings implements java.io.Serializable {
    /**
     * Each of these fields is null until initialize creates it, unless it was set earlier, so a
     * getter called before initialize can return null.
     */
    private ScannerConfig        m_scannerConfig;
    private TraderWindowConfig   m_traderWindowConfig;
    private OptionTraderConfig   m_optionTraderConfig;
    private ClickTraderConfig    m_clickTraderConfig;
    private BookConfig           m_bookTraderConfig;
    private RebalanceConfig      m_rebalanceConfig;
    private AlertsConfig         m_alertsConfig;
    /**
     * Three separate ChartWindowConfig instances hold the main chart, the thumbnail chart and the
     * scale chart. initialize makes the scale chart non-editable and legend-free, and gives the
     * thumbnail chart its own defaults or update.
     */
    private ChartWindowConfig    m_chartConfig;
    private ChartWindowConfig    m_thumbChartConfig;
    private ChartWindowConfig    m_scaleChartConfig;
    private SpreadConfig         m_spreadConfig;
    private OatsConfig           m_oatsConfig;
    private FxConfig             m_fxConfig;
    /**
     * BasketConfig is resolved from this package, since no import names it.
     */
    private BasketConfig         m_basketConfig;
    private BlotterConfig        m_blotterConfig;
    private GreekPortfolioConfig m_greekScannerConfig;
    private FundamentalsConfig   m_fundamentalsConfig;
    /**
     * The field is spelled m_portfoiloConfig, and getPortfolioConfig is the getter that returns
     * it.
     */
    private PortfolioConfig m_portfoiloConfig;
    private IntegratedTicketConfig m_integratedTicketConfig;
    private AlgoConfig m_algoTraderConfig;
    private OrderTicketConfig m_orderTicketConfig;
    private SlbConfig m_slbConfig;
    /**
     * getMaximizerConfig returns this OptimizerConfig. The same holds for m_greekScannerConfig
     * with GreekPortfolioConfig and m_newsDetailsConfig with NewsreadConfig, so search by getter
     * name as well as by type.
     */
    private OptimizerConfig m_maximizerConfig;
    private RolloverOptionsConfig m_rolloverOptionsConfig;
    private WriteOptionsConfig m_writeOptionsConfig;
    private QuoteMatrixConfig m_quoteMatrixConfig;
    private QuoteDetailsConfig m_quoteDetailsConfig;
    private StreetCalendarConfig m_streetCalendarConfig;
    private NewsreadConfig m_newsDetailsConfig;
    private PersistentOrderTicketConfig m_persistentOrderTicketConfig;
    private ActivityMonitorConfig m_activityMonitorConfig;
    private AnalystActionConfig m_analystActionConfig;

    /**
     * Each getter returns the held instance itself rather than a copy, so changes a caller makes
     * land in these settings and persist with them.
     */
    public ScannerConfig getScannerConfig() {
        return m_scannerConfig;
    }

    public TraderWindowConfig getTraderWindowConfig() {
        return m_traderWindowConfig;
    }

    public OptionTraderConfig getOptionTraderConfig() {
        return m_optionTraderConfig;
    }

    public ClickTraderConfig getClickTraderConfig() {
        return m_clickTraderConfig;
    }

    public BookConfig getBookTraderConfig() {
        return m_bookTraderConfig;
    }

    public AlertsConfig getAlertsConfig() {
        return m_alertsConfig;
    }

    public RebalanceConfig getRebalanceConfig() {
        return m_rebalanceConfig;
    }

    public ChartWindowConfig getChartConfig() {
        return m_chartConfig;
    }

    public ChartWindowConfig getThumbChartConfig() {
        return m_thumbChartConfig;
    }

    public ChartWindowConfig getScaleChartConfig() {
        return m_scaleChartConfig;
    }

    public SpreadConfig getSpreadConfig() {
        return m_spreadConfig;
    }

    public OatsConfig getOatsConfig() {
        return m_oatsConfig;
    }

    public FxConfig getFxConfig() {
        return m_fxConfig;
    }

    public BasketConfig getBasketConfig() {
        return m_basketConfig;
    }

    public BlotterConfig getBlotterConfig() {
        return m_blotterConfig;
    }

    public GreekPortfolioConfig getGreekScannerConfig() {
        return m_greekScannerConfig;
    }

    public FundamentalsConfig getFundamentalsConfig() {
        return m_fundamentalsConfig;
    }

    public PortfolioConfig getPortfolioConfig() {
        return m_portfoiloConfig;
    }

    public IntegratedTicketConfig getIntegratedTicketConfig() {
        return m_integratedTicketConfig;
    }

    public AlgoConfig getAlgoTraderConfig() {
        return m_algoTraderConfig;
    }

    public OrderTicketConfig getOrderTicketConfig() {
        return m_orderTicketConfig;
    }

    public SlbConfig getSlbConfig() {
        return m_slbConfig;
    }

    public OptimizerConfig getMaximizerConfig() {
        return m_maximizerConfig;
    }

    public RolloverOptionsConfig getRolloverOptionsConfig() {
        return m_rolloverOptionsConfig;
    }

    public WriteOptionsConfig getWriteOptionsConfig() {
        return m_writeOptionsConfig;
    }

    public QuoteMatrixConfig getQuoteMatrixConfig() {
        return m_quoteMatrixConfig;
    }

    public QuoteDetailsConfig getQuoteDetailsConfig() {
        return m_quoteDetailsConfig;
    }

    public StreetCalendarConfig getStreetCalendarConfig() {
        return m_streetCalendarConfig;
    }

    public NewsreadConfig getNewsDetailsConfig() {
        return m_newsDetailsConfig;
    }

    public PersistentOrderTicketConfig getPersistentOrderTicketConfig() {
        return m_persistentOrderTicketConfig;
    }

    public ActivityMonitorConfig getActivityMonitorConfig() {
        return m_activityMonitorConfig;
    }

    public AnalystActionConfig getAnalystActionConfig() {
        return m_analystActionConfig;
    }

    /**
     * Calls each listed config with no null check, so this must follow initialize; a field still
     * null throws NullPointerException here. The three chart configs are released through
     * releaseChartResources rather than releaseResources.
     */
    public void releaseResources() {
        m_scannerConfig         .releaseResources();
        m_traderWindowConfig    .releaseResources();
        m_optionTraderConfig    .releaseResources();
        m_clickTraderConfig     .releaseResources();
        m_bookTraderConfig      .releaseResources();
        m_alertsConfig          .releaseResources();
        m_fxConfig              .releaseResources();
        m_fundamentalsConfig    .releaseResources();
        m_quoteMatrixConfig     .releaseResources();
        m_chartConfig           .releaseChartResources();
        m_scaleChartConfig      .releaseChartResources();
        m_thumbChartConfig      .releaseChartResources();
        m_blotterConfig         .releaseResources();
        m_integratedTicketConfig.releaseResources();
        m_slbConfig             .releaseResources();
        m_newsDetailsConfig     .releaseResources();
    }

    /**
     * Works in two passes. First it creates any missing settings object and fixes the scale chart
     * flags, then it calls initialize(master) on each object, so no call in the second pass meets
     * a null field. Calling it again keeps the existing objects and initializes them once more.
     */
    public void initialize( ClientApp master) {
        if( m_scannerConfig == null) {
            m_scannerConfig = new ScannerConfig();
        }

        if( m_optionTraderConfig == null) {
            m_optionTraderConfig = new OptionTraderConfig();
        }

        if( m_clickTraderConfig == null) {
            m_clickTraderConfig = new ClickTraderConfig();
        }

        if( m_bookTraderConfig == null) {
            m_bookTraderConfig = new BookConfig();
        }

        if( m_alertsConfig == null) {
            m_alertsConfig = new AlertsConfig();
        }

        if( m_rebalanceConfig == null) {
            m_rebalanceConfig = new RebalanceConfig();
        }

        // The null test is taken before the thumbnail config is created below, because after that
        // the field is never null. The flag is what tells the end of this method whether to apply
        // defaults or update existing settings.
        boolean freshThumbChartConfig = m_thumbChartConfig == null;
        if( m_chartConfig == null) {
            m_chartConfig = new ChartWindowConfig();
        }

        if( freshThumbChartConfig) {
            m_thumbChartConfig = new ChartWindowConfig();
        }

        if( m_scaleChartConfig == null) {
            m_scaleChartConfig = new ChartWindowConfig();
            // The toolbar is hidden only for a newly created scale chart config, so a toolbar
            // choice kept from an earlier run is not overwritten.
            m_scaleChartConfig.setToolbarVisible( false);
        }

        // Unlike the toolbar, editability and legend are forced off on every call, whether the
        // scale chart config is new or restored.
        m_scaleChartConfig.setEditable( false);
        m_scaleChartConfig.setLegendVisible( false);

        if( m_spreadConfig == null) {
            m_spreadConfig = new SpreadConfig();
        }

        if( m_oatsConfig == null) {
            m_oatsConfig = new OatsConfig();
        }

        if( m_fxConfig == null) {
            m_fxConfig = new FxConfig();
        }

        if( m_basketConfig == null) {
            m_basketConfig = new BasketConfig();
        }

        if( m_greekScannerConfig == null) {
            m_greekScannerConfig = new GreekPortfolioConfig();
        }

        if( m_fundamentalsConfig == null) {
            m_fundamentalsConfig = new FundamentalsConfig();
        }

        if( m_blotterConfig == null) {
            m_blotterConfig = new BlotterConfig();
        }

        if( m_portfoiloConfig == null) {
            m_portfoiloConfig = new PortfolioConfig();
        }

        if( m_traderWindowConfig == null) {
            m_traderWindowConfig = new TraderWindowConfig();
        }

        if( m_integratedTicketConfig == null) {
            m_integratedTicketConfig = new IntegratedTicketConfig();
        }

        if( m_algoTraderConfig == null) {
            m_algoTraderConfig = new AlgoConfig();
        }

        if( m_orderTicketConfig == null) {
            m_orderTicketConfig = new OrderTicketConfig();
        }

        if( m_slbConfig == null) {
            m_slbConfig = new SlbConfig();
        }

        if( m_maximizerConfig == null) {
            m_maximizerConfig = new OptimizerConfig();
        }

        if( m_rolloverOptionsConfig == null) {
            m_rolloverOptionsConfig = new RolloverOptionsConfig();
        }

        if( m_writeOptionsConfig == null) {
            m_writeOptionsConfig = new WriteOptionsConfig();
        }

        if( m_quoteMatrixConfig == null) {
            m_quoteMatrixConfig = new QuoteMatrixConfig();
        }

        if( m_quoteDetailsConfig == null) {
            m_quoteDetailsConfig = new QuoteDetailsConfig();
        }

        if( m_streetCalendarConfig == null) {
            m_streetCalendarConfig = new StreetCalendarConfig();
        }
        
        if( m_newsDetailsConfig == null) {
            m_newsDetailsConfig = new NewsreadConfig();
        }
        
        if( m_persistentOrderTicketConfig == null) {
            m_persistentOrderTicketConfig = new PersistentOrderTicketConfig();
        }
        
        if( m_activityMonitorConfig == null) {
            m_activityMonitorConfig = new ActivityMonitorConfig();
        }

        if( m_analystActionConfig == null) {
            m_analystActionConfig = new AnalystActionConfig();
        }

        // By this point every field has been created or kept, so none of these calls meets null.
        // Each settings object receives the same ClientApp.
        m_scannerConfig.initialize( master);
        m_traderWindowConfig.initialize( master);
        m_optionTraderConfig.initialize( master);
        m_clickTraderConfig.initialize( master);
        m_bookTraderConfig.initialize( master);
        m_alertsConfig.initialize( master);
        m_rebalanceConfig.initialize( master);
        m_chartConfig.initialize( master);
        m_thumbChartConfig.initialize( master);
        m_scaleChartConfig.initialize( master);
        m_spreadConfig.initialize( master);
        m_oatsConfig.initialize( master);
        m_fxConfig.initialize( master);
        m_basketConfig.initialize( master);
        m_oatsConfig.initialize( master);
        m_greekScannerConfig.initialize( master);
        m_fundamentalsConfig.initialize( master);
        m_blotterConfig.initialize( master);
        m_portfoiloConfig.initialize(master);
        m_integratedTicketConfig.initialize( master);
        m_algoTraderConfig.initialize( master);
        m_orderTicketConfig.initialize( master);
        m_slbConfig.initialize( master);
        m_maximizerConfig.initialize( master);
        m_rolloverOptionsConfig.initialize( master);
        m_writeOptionsConfig.initialize( master);
        m_quoteMatrixConfig.initialize( master);
        m_quoteDetailsConfig.initialize( master);
        m_streetCalendarConfig.initialize( master);
        m_newsDetailsConfig.initialize( master);
        m_persistentOrderTicketConfig.initialize( master);
        m_activityMonitorConfig.initialize( master);
        m_analystActionConfig.initialize( master);

        // a newly created thumbnail chart config gets its defaults, an existing one is updated
        if( freshThumbChartConfig) {
            // This step runs only after m_thumbChartConfig.initialize(master) above, so it acts on
            // an already initialized config. On a first run the field was null,
            // freshThumbChartConfig is true and defaults are applied. With restored settings the
            // flag is false and updateThumbnailSettings runs instead.
            m_thumbChartConfig.applyThumbnailDefaults();
        }
        else {
            m_thumbChartConfig.updateThumbnailSettings();
        }
    }

}
