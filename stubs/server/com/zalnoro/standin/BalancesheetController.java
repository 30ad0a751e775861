// Stand-in for the app's backend: balancesheet_controller.php.
package com.zalnoro.standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * balancesheet_pdf: the society's balance sheets (BalanceSheetCatResponse). balancesheet_recode
 * and getExpenses: the income and the expenses of one balance sheet in one month
 * (BalanceSheetRecodeResponse, ExpensesResponse).
 */
final class BalancesheetController extends Controller {

    BalancesheetController() {
        super("balancesheet_controller.php");
        on("balancesheet_pdf", this::balanceSheets);
        on("balancesheet_recode", req -> month(req, "balancesheet_incomes", "income_date", "recode"));
        on("getExpenses", req -> month(req, "balancesheet_expenses", "expense_date", "expenses"));
    }

    private Map<String, Object> balanceSheets(Req req) {
        List<Map<String, Object>> sheets = store.where("balancesheets", "society_id", req.get("society_id"));
        Map<String, Object> reply = sheets.isEmpty() ? result("201", "No balance sheet") : result("200", "Success");
        reply.put("data", sheets);
        return reply;
    }

    /** The rows of the balance sheet whose date (yyyy-mm-dd) falls in the asked month and year. */
    private Map<String, Object> month(Req req, String table, String dateField, String listName) {
        String prefix = String.format("%s-%02d", req.get("year"), Integer.parseInt(req.get("month")));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : store.where(table, "balancesheet_id", req.get("balancesheet_id"))) {
            if (Store.s(row, dateField).startsWith(prefix)) rows.add(row);
        }
        Map<String, Object> reply = rows.isEmpty() ? result("201", "No data") : result("200", "Success");
        reply.put(listName, rows);
        return reply;
    }
}
