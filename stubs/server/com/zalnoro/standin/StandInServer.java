// Stand-in for the app's backend (the *_controller.php server behind RestCall), which can't be had
// here. Compiled for tests and the start command only.
package com.zalnoro.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Listens on 127.0.0.1 at the port of the {@code zalnoro.server} URL (default
 * http://127.0.0.1:8585/). A POST is routed by the last path segment (the controller file, whatever
 * base URL prefix it came under) and then by the action key: the first body field whose name the
 * controller knows. A GET under invoice/ gets the HTML page of that invoice link (InvoicePage). Each
 * start holds a fresh store seeded from seed.json.
 */
public final class StandInServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final String baseUrl;
    private final Store store;
    private final Map<String, Controller> controllers = new LinkedHashMap<>();
    private HttpServer http;
    private ExecutorService pool;

    private StandInServer(String baseUrl) {
        this.baseUrl = baseUrl;
        this.store = Store.seeded(baseUrl);
        for (Controller c : new Controller[]{
                new VersionController(),
                new SocietyListController(),
                new LocationController(),
                new LanguageController(),
                new LoginController(),
                new SecurityAlertAppController(),
                new AppMenuController(),
                new ResidentDataUpdateController(),
                new UserNotificationController(),
                new SliderController(),
                new BirthdayController(),
                new MyActivityController(),
                new CheckLoginStatusController(),
                new MenuAnalyticsController(),
                new BusinessCategoryController(),
                new ResidentRegisterController(),
                new ContactTeamController(),
                new ProfesionalDetailController(),
                new FastMemberListController(),
                new ViewMemberListController(),
                new FastDataController(),
                new GeoTagController(),
                new BlockListController(),
                new RegistrationDetailsController(),
                new OtpController(),
                new ResidentLoginController(),
                new FamilyController(),
                new SwitchUserController(),
                new AboutController(),
                new SwitchController(),
                new CommercialPortalController(),
                new AdditionalCompanyAddressController(),
                new VisitingCardController(),
                new ReferController(),
                new UserPaymentDataController(),
                new NoticeBoardController(),
                new VotingListController(),
                new ElectionController(),
                new SurveyController(),
                new DiscussionController(),
                new ViolenceController(),
                new BuildingDetailsController(),
                new EmergencyNumberController(),
                new GalleryController(),
                new DocumentController(),
                new DailyNewsController(),
                new DdmController(),
                new FeedbackMailController(),
                new ChatController(),
                new ChatGroupController(),
                new ChatListController(),
                new CreateGroupController(),
                new EmojiResponseController(),
                new EmojiStickerController(),
                new ChatFirebaseController(),
                new ResidentComplainController(),
                new RequestsController(),
                new UserNotesController(),
                new LostFoundController(),
                new ClassifiedController(),
                new WalletController(),
                new CheckListController(),
                new VendorReferanceController(),
                new AssociationReferController(),
                new ReminderController(),
                new BuySellWithPlanController(),
                new SeasonalGreetingController(),
                new NewsFeedController(),
                new GetFacilityController(),
                new GetMyFacilityController(),
                new UserEventController(),
                new GuestUserEventController(),
                new RestaurantOrderBookingController(),
                new ResidentSosController(),
                new VehicleController(),
                new LocalServiceProviderController(),
                new AccessCardController(),
                new NewsFeedControllerNew(),
                new PropertyController(),
                new BuilderPropertyController(),
                new HousieController(),
                new KbgController(),
                new OfferController("category_list"),
                new OfferController("stores_list"),
                new OfferController("category_offers"),
                new OfferController("store_offers"),
                new BalancesheetController(),
                new FinBookController(),
                new BankController(),
                new PaymentController(),
                new PaymentInitiateController(),
                new GetRsaController(),
                new InitTransactionController(),
                new ValidateVpaController(),
                new CheckOrderStatusController(),
                new HashKeyController(),
                new MaintenanceController(),
                new BillController(),
                new PaymentRequestController(),
                new PenaltyController(),
                new RenewPlanController(),
        }) {
            c.store = store;
            controllers.put(c.path, c);
        }
    }

    /** The server URL the app is set to, always ending in "/". */
    public static String configuredUrl() {
        String url = System.getProperty("zalnoro.server", "http://127.0.0.1:8585/");
        return url.endsWith("/") ? url : url + "/";
    }

    /** Starts a server with a freshly seeded store at the port of {@link #configuredUrl()}. */
    public static StandInServer start() throws IOException {
        StandInServer server = new StandInServer(configuredUrl());
        int port = URI.create(server.baseUrl).getPort();
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port < 0 ? 80 : port), 0);
        server.http.createContext("/", server::handle);
        server.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-backend");
            t.setDaemon(true);
            return t;
        });
        server.http.setExecutor(server.pool);
        server.http.start();
        log("listening on " + server.baseUrl);
        return server;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        log("stopped");
    }

    public Store store() {
        return store;
    }

    public String baseUrl() {
        return baseUrl;
    }

    /** The last OTP the backend sent to this mobile number (or e-mail), or null. */
    public String lastOtp(String mobile) {
        synchronized (store) {
            return store.otps.get(mobile);
        }
    }

    static void log(String line) {
        System.out.println("[stand-in backend] " + line);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        // a GET of an invoice link it handed out: invoice/KIND/ID (its query, if any, is not routed on)
        String invoices = URI.create(baseUrl).getPath() + "invoice/";
        if (path.startsWith(invoices)) {
            String[] kindId = path.substring(invoices.length()).split("/");
            String page;
            synchronized (store) {
                page = kindId.length == 2 ? InvoicePage.of(store, kindId[0], kindId[1]) : null;
            }
            log(path + " -> " + (page == null ? "404" : "invoice page"));
            send(exchange, page == null ? 404 : 200, "text/html; charset=utf-8", page == null ? "<html><body>No such invoice</body></html>" : page);
            return;
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        int code = 200;
        Object reply;
        try {
            Req req = Req.parse(exchange);
            Controller controller = controllers.get(name);
            String action = controller == null ? null : controller.actionOf(req);
            if (action == null) {
                code = 404;
                reply = Controller.result("404", "Unknown action " + req.keys() + " of " + name);
                log("UNKNOWN " + path + " " + req.keys());
            } else {
                synchronized (store) {
                    reply = controller.handle(action, req);
                }
                Object status = ((Map<?, ?>) reply).get("status");
                log(path + " " + action + " -> " + (status == null ? "ok" : status));
            }
        } catch (RuntimeException e) {
            code = 500;
            reply = Controller.result("500", String.valueOf(e));
            log("ERROR " + path + " " + e);
        }
        send(exchange, code, "application/json; charset=utf-8", GSON.toJson(reply));
    }

    private static void send(HttpExchange exchange, int code, String type, String text) throws IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The start command: runs until the process is ended. */
    public static void main(String[] args) throws IOException {
        start();
    }
}
