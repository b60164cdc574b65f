/*
 * Parses command-line options, builds one MercurySimController aimed at a TCP daemon, optionally
 * starts it, and then serves a Javalin REST API. Every route handler receives that same controller
 * and turns its HTTP request into controller or simulator calls. Handlers that need a running
 * simulator obtain it through requireSim and return early when it yields null. Request bodies pass
 * through parseJson. The main thread then blocks, and a shutdown hook stops the controller before
 * it stops the server.
 */
package z9.drivers.mercury.scp.tcpsim

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import io.javalin.Javalin
import io.javalin.apibuilder.ApiBuilder
import io.javalin.http.Context
import io.javalin.http.HttpStatus
import java.util.Base64
import java.util.concurrent.TimeUnit
import org.apache.logging.log4j.LogManager
import org.apache.logging.log4j.Logger
import z9.util.Logging

/**
 * Entry point for the standalone Mercury SCP TCP simulator REST service.
 *
 * Exposes a REST API on one port and drives a simulated controller against a
 * TCP daemon at a configurable host and port.
 *
 * REST API surface:
 * ```
 * POST   /sim                      start / reconfigure simulator instance
 * DELETE /sim                      stop simulator instance
 * GET    /sim/status               status snapshot
 *
 * GET    /sim/connected            awaitConnected → { connected: bool }
 * GET    /sim/conversationComplete awaitConversationComplete → { conversationComplete: bool }
 *
 * POST   /sim/transactions         queue transaction
 * POST   /sim/transactions/batch   queue batch transaction
 * POST   /sim/cardPresentation     simulate card read
 *
 * GET    /sim/state                full observable state snapshot
 * GET    /sim/state/credentials
 * GET    /sim/state/cardFormats
 * GET    /sim/state/cmdWordHits
 * GET    /sim/state/pointNames
 * GET    /sim/state/decodedCommandLog
 * ```
 */
object MercurySimMain {

    private val logger     = LogManager.getLogger(MercurySimMain::class.java)
    /**
     * Request bodies in parseJson are parsed with this shared instance.
     */
    private val gson: Gson = GsonBuilder().disableHtmlEscaping().serializeNulls().create()

    @JvmStatic
    fun main(args: Array<String>) {
        // These defaults apply whenever the matching flag is absent or lacks a value.
        var restPort    = 4501
        var daemonHost  = "127.0.0.1"
        var daemonPort  = 3001
        var idReportPath: String? = null
        var autoStart   = false
        var i = 0
        // A value flag consumes the next argument through ++i, and the trailing i++ then moves
        // past it. For example, with ["--restPort", "8080"], i starts at 0, ++i reads "8080" at
        // index 1, and i++ makes it 2, which ends the loop. Unknown arguments are skipped. A
        // non-numeric port makes toInt throw, which ends main before anything starts.
        while (i < args.size) {
            when (args[i]) {
                "--restPort"   -> if (i + 1 < args.size) restPort    = args[++i].toInt()
                "--daemonHost" -> if (i + 1 < args.size) daemonHost  = args[++i]
                "--daemonPort" -> if (i + 1 < args.size) daemonPort  = args[++i].toInt()
                "--idReport"   -> if (i + 1 < args.size) idReportPath = args[++i]
                "--autoStart"  -> autoStart = true
                "-h", "--help" -> { println("Usage: MercurySimMain [--restPort <n>] [--daemonHost <s>] [--daemonPort <n>] [--idReport <path>] [--autoStart]"); return }
            }
            i++
        }

        Logging.redirectJulLogging()

        // This single controller is shared by the auto-start block, every route handler and the
        // shutdown hook.
        val controller = MercurySimController(daemonHost, daemonPort, idReportPath)

        // Optionally auto-start the simulator with a default StartRequest,
        // without waiting for an explicit POST /sim.
        if (autoStart) {
            // An auto-start failure is only logged. The REST server still starts, so a later POST
            // /sim can try again.
            try {
                // A no-argument StartRequest is the same default instance that parseJson builds
                // for a blank POST /sim body.
                controller.start(StartRequest())
                logger.info("Auto-started Mercury controller sim against {}:{}", daemonHost, daemonPort)
            } catch (e: Exception) {
                logger.error("Auto-start failed: {}", e.message)
            }
        }

        val app = Javalin.create { cfg ->
            cfg.startup.showJavalinBanner = false
            cfg.routes.apiBuilder {
                // Lifecycle
                ApiBuilder.post  ("/sim")   { ctx -> handleStart(ctx, controller)  }
                // Stopping and status queries use the controller directly and do not need
                // requireSim.
                ApiBuilder.delete("/sim")   { ctx -> handleStop(ctx, controller)   }
                ApiBuilder.get   ("/sim/status") { ctx -> handleStatus(ctx, controller) }

                // Connection / conversation
                ApiBuilder.get("/sim/connected")
                { ctx -> handleAwaitConnected(ctx, controller) }
                // Both await routes hold the request thread until the condition is met or the
                // timeout expires.
                ApiBuilder.get("/sim/conversationComplete")
                { ctx -> handleAwaitConversation(ctx, controller) }

                // Transaction simulation
                ApiBuilder.post("/sim/transactions")
                { ctx -> handleQueueTransaction(ctx, controller, batch = false) }
                // The regular and batch routes share one handler, and the batch flag picks which
                // simulator queue receives the transaction.
                ApiBuilder.post("/sim/transactions/batch")
                { ctx -> handleQueueTransaction(ctx, controller, batch = true)  }
                ApiBuilder.post("/sim/cardPresentation")
                { ctx -> handleCardPresentation(ctx, controller) }

                // Observable state
                ApiBuilder.get("/sim/state")
                { ctx -> handleStateAll(ctx, controller) }
                // Each state route passes a field name that must match a branch in
                // handleStateField. Any other name gets a 404.
                ApiBuilder.get("/sim/state/credentials")
                { ctx -> handleStateField(ctx, controller, "credentials") }
                ApiBuilder.get("/sim/state/cardFormats")
                { ctx -> handleStateField(ctx, controller, "cardFormats") }
                ApiBuilder.get("/sim/state/cmdWordHits")
                { ctx -> handleStateField(ctx, controller, "cmdWordHits") }
                ApiBuilder.get("/sim/state/pointNames")
                { ctx -> handleStateField(ctx, controller, "pointNames") }
                ApiBuilder.get("/sim/state/decodedCommandLog")
                { ctx -> handleStateField(ctx, controller, "decodedCommandLog") }
            }
        }

        app.start(restPort)
        logger.info("Mercury sim REST API listening on http://0.0.0.0:{}", restPort)
        logger.info("Default daemon target: {}:{}", daemonHost, daemonPort)

        // The hook swallows exceptions from controller.stop() so that app.stop() still runs
        // afterwards.
        Runtime.getRuntime().addShutdownHook(Thread {
            logger.info("Shutdown signal received, stopping simulator")
            try { controller.stop() } catch (e: Exception) {}
            app.stop()
        })

        // A thread joining itself waits for its own end, so this call never returns. It keeps main
        // alive while the server threads handle requests.
        Thread.currentThread().join()
    }

    // ------------------------------------------------------------------
    // Lifecycle handlers
    // ------------------------------------------------------------------

    private fun handleStart(ctx: Context, controller: MercurySimController) {
        // On malformed JSON, parseJson has already answered 400, so the handler simply returns.
        val request = parseJson(ctx, StartRequest::class.java) ?: return
        try {
            controller.start(request)
            ctx.json(controller.statusSnapshot())
        } catch (e: Exception) {
            // A start failure becomes a 400 whose error is the exception message, or the
            // exception's simple class name when the message is null.
            ctx.status(HttpStatus.BAD_REQUEST)
                .json(mapOf("error" to (e.message ?: e.javaClass.simpleName)))
        }
    }

    private fun handleStop(ctx: Context, controller: MercurySimController) {
        // The response reports the status as it stands after stopping, so the caller sees the
        // result directly.
        controller.stop()
        ctx.json(controller.statusSnapshot())
    }

    private fun handleStatus(ctx: Context, controller: MercurySimController) {
        ctx.json(controller.statusSnapshot())
    }

    // ------------------------------------------------------------------
    // Connection / conversation handlers
    // ------------------------------------------------------------------

    private fun handleAwaitConnected(ctx: Context, controller: MercurySimController) {
        // A missing or non-numeric timeoutMs falls back to the default. For example,
        // ?timeoutMs=abc gives null from toLongOrNull, so the wait is 5000 ms.
        val timeoutMs = ctx.queryParam("timeoutMs")?.toLongOrNull() ?: 5_000L
        val sim       = controller.requireSim(ctx) ?: return
        // The result is false when the wait times out, and the response echoes the timeout that
        // was actually used.
        val ok        = sim.awaitConnected(timeoutMs, TimeUnit.MILLISECONDS)
        ctx.json(mapOf("connected" to ok, "timeoutMs" to timeoutMs))
    }

    private fun handleAwaitConversation(ctx: Context, controller: MercurySimController) {
        // Conversation completion gets a longer default wait of 10000 ms.
        val timeoutMs = ctx.queryParam("timeoutMs")?.toLongOrNull() ?: 10_000L
        val sim       = controller.requireSim(ctx) ?: return
        val ok        = sim.awaitConversationComplete(timeoutMs, TimeUnit.MILLISECONDS)
        ctx.json(mapOf("conversationComplete" to ok, "timeoutMs" to timeoutMs))
    }

    // ------------------------------------------------------------------
    // Transaction handlers
    // ------------------------------------------------------------------

    private fun handleQueueTransaction(
        ctx: Context,
        controller: MercurySimController,
        batch: Boolean,
    ) {
        val request   = parseJson(ctx, TransactionRequest::class.java) ?: return
        val tranType  = request.tranType
        val tranCode  = request.tranCode
        // Required fields are checked before requireSim, so a request missing tranType or tranCode
        // gets this 400 whether or not a simulator is running.
        if (tranType == null || tranCode == null) {
            ctx.status(HttpStatus.BAD_REQUEST).json(mapOf("error" to "tranType and tranCode are required"))
            return
        }
        val sim        = controller.requireSim(ctx) ?: return
        // When argDataBase64 is absent, the argument data is an empty byte array.
        val argData    = request.argDataBase64?.let { Base64.getDecoder().decode(it) } ?: byteArrayOf()
        // With no time given, the current epoch time is converted from milliseconds to whole
        // seconds and narrowed to Int. For example, 12_345_678 ms becomes 12_345.
        val time       = request.time       ?: (System.currentTimeMillis() / 1000).toInt()
        // The serial number, source type and source number all default to 0 when omitted.
        val serNum     = request.serNum     ?: 0
        val sourceType = request.sourceType ?: 0
        val sourceNum  = request.sourceNumber ?: 0

        if (batch) {
            sim.queueBatchTransaction(tranType, tranCode, serNum, time, sourceType, sourceNum, argData)
        } else {
            sim.queueTransaction(tranType, tranCode, serNum, time, sourceType, sourceNum, argData)
        }
        // The response only confirms that the transaction was queued. Nothing here waits for it to
        // be sent or processed.
        ctx.json(mapOf("queued" to true, "batch" to batch))
    }

    // ------------------------------------------------------------------
    // Card-presentation handler
    // ------------------------------------------------------------------

    private fun handleCardPresentation(ctx: Context, controller: MercurySimController) {
        val request = parseJson(ctx, CardPresentationRequest::class.java) ?: return
        // The return inside run leaves the whole handler after writing the 400, so cardNum is
        // never null past this point.
        val cardNum = request.cardNumber ?: run {
            ctx.status(HttpStatus.BAD_REQUEST).json(mapOf("error" to "cardNumber is required"))
            return
        }
        val sim = controller.requireSim(ctx) ?: return
        // The same default source number 0 is used for the call and in the echoed response.
        sim.simulateCardPresentation(cardNum, request.sourceNumber ?: 0)
        ctx.json(mapOf("cardNumber" to cardNum, "sourceNumber" to (request.sourceNumber ?: 0)))
    }

    // ------------------------------------------------------------------
    // Observable-state handlers
    // ------------------------------------------------------------------

    private fun handleStateAll(ctx: Context, controller: MercurySimController) {
        val sim = controller.requireSim(ctx) ?: return
        // Counters in cmdWordHits are unwrapped with get(), and the list-like fields are copied
        // with toList(), so the JSON reflects the values read at this moment. credentials and
        // cardFormats are passed through as they are.
        val s   = sim.controllerState
        ctx.json(mapOf(
            "credentials"        to s.credentials,
            "cardFormats"        to s.cardFormats,
            "cmdWordHits"        to s.cmdWordHits.mapValues { it.value.get() },
            "pointNames"         to s.pointNames.toList(),
            "decodedCommandLog"  to s.decodedCommandLog.toList(),
            "idRequestCount"     to s.idRequestCount.get(),
            "decodedCmdWords"    to s.decodedCmdWords.toList(),
            "fieldDecodedCmdWords" to s.fieldDecodedCmdWords.toList(),
        ))
    }

    /**
     * This handler serves one field of the same state that handleStateAll returns in full.
     * idRequestCount and the two decoded command-word lists are available only through /sim/state.
     */
    private fun handleStateField(ctx: Context, controller: MercurySimController, field: String) {
        val sim = controller.requireSim(ctx) ?: return
        val s   = sim.controllerState
        // The field name selects what to serialize. Only the five listed names are recognized, and
        // any other name answers 404 and returns before ctx.json.
        val data: Any = when (field) {
            "credentials"       -> s.credentials
            "cardFormats"       -> s.cardFormats
            "cmdWordHits"       -> s.cmdWordHits.mapValues { it.value.get() }
            "pointNames"        -> s.pointNames.toList()
            "decodedCommandLog" -> s.decodedCommandLog.toList()
            else -> {
                ctx.status(HttpStatus.NOT_FOUND).json(mapOf("error" to "unknown field: $field"))
                return
            }
        }
        ctx.json(data)
    }

    // ------------------------------------------------------------------
    // Shared helpers
    // ------------------------------------------------------------------

    // A blank body yields a default instance; malformed JSON answers 400 and returns null.
    private fun <T : Any> parseJson(ctx: Context, klass: Class<T>): T? {
        val body = ctx.body()
        return try {
            if (body.isBlank()) {
                // The target class needs a no-argument constructor. If reflection fails, the
                // exception is caught below and reported as invalid JSON.
                klass.getDeclaredConstructor().newInstance()
            } else {
                gson.fromJson(body, klass)
            }
        } catch (e: Exception) {
            // Every parse or construction failure is answered as a 400 with the exception message,
            // and null tells the caller to stop.
            ctx.status(HttpStatus.BAD_REQUEST).json(mapOf("error" to "invalid JSON: ${e.message}"))
            null
        }
    }
}
