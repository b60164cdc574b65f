/*
 * Stand-in for libmpl.so, the panel vendor's native communication library, which cannot be had
 * here. It is not the vendor's library and talks to no controller: it lets MercuryLinux (the JNA
 * binding mpl/MplLibrary) and the tools that use it run. The Maven build compiles it with gcc
 * into native/mercury/64/libmpl.so and native/aero/64/libmpl.so (see README); only the MplLibrary
 * functions that the project's code calls are exported.
 *
 * Every config command is accepted (scpConfigCommandWithTag returns its tag) and written to the
 * SCP debug file while debugging is on. The replies a controller would send back are queued for
 * scpGetMessage:
 *   "12 ..."         IP-client channel: comm status online and an ID report for the SCP that
 *                    MPL_STUB_SCP names (default 1), since the channel command names none;
 *   "207 <scp> ..."  attach: comm status online and an ID report for <scp>;
 *                    a controller that connects reports once: after 12 or 207, neither reports
 *                    that SCP again until it is reset or detached;
 *   "208 <scp>"      detach;
 *   "301 <scp>"      reset: comm status offline, then online, then an ID report;
 *   "402 <scp>"      transaction log status (this library keeps no transactions: an empty log).
 * The ID report names the model in MPL_STUB_DEVICE, "<device_id> <device_ver>" (default "3 8").
 * Times come from the system clock and time zone.
 */
#include <pthread.h>
#include <stddef.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>

#define EXPORT __attribute__((visibility("default")))

/* Reply records in the layout that the JNA structures read (tagSCPReply and the union members
 * used here). The sizes and offsets asserted below are those that JNA computes for them
 * (Structure.size() and field offsets), the same on x86-64 and aarch64 (LP64, natural alignment). */
typedef struct {
	int32_t status, error_code;
	int16_t nChannelId, current_primary_comm, previous_primary_comm, current_alternate_comm, previous_alternate_comm;
} CommStatus;

typedef struct {
	int16_t device_id, device_ver, sft_rev_major, sft_rev_minor;
	int32_t serial_number, ram_size, ram_free, e_sec, db_max, db_active;
	uint8_t dip_switch_pwrup, dip_switch_current;
	int16_t scp_id, firmware_advisory, scp_in_1, scp_in_2;
	int32_t adb_max, adb_active, bio1_max, bio1_active, bio2_max, bio2_active;
	int16_t nOemCode;
	uint8_t config_flags, mac_addr[6], tls_status, oper_mode;
	int16_t scp_in_3;
	int32_t cumulative_bld_cnt;
} IDReport;

typedef struct {
	int32_t capacity, oldest, last_rprtd, last_loggd;
	int16_t disabled;
} TranStatus;

typedef struct {
	int16_t nSCPNumber;
	int32_t type;
	union {
		CommStatus comm;
		IDReport id;
		TranStatus tran_sts;
		int64_t align;
		uint8_t reply_buffer[2072];
	} u;
} SCPReply;

_Static_assert(sizeof(CommStatus) == 20, "tagSCPReplyCommStatus");
_Static_assert(sizeof(IDReport) == 88 && offsetof(IDReport, serial_number) == 8 && offsetof(IDReport, adb_max) == 44
		&& offsetof(IDReport, config_flags) == 70 && offsetof(IDReport, scp_in_3) == 80, "tagSCPReplyIDReport");
_Static_assert(sizeof(TranStatus) == 20, "tagSCPReplyTranStatus");
_Static_assert(sizeof(SCPReply) == 2080 && offsetof(SCPReply, type) == 4 && offsetof(SCPReply, u) == 8, "tagSCPReply");

enum { REPLY_COMM_STATUS = 2, REPLY_ID_REPORT = 4, REPLY_TRAN_STATUS = 6 };
enum { COMM_OFFLINE = 1, COMM_ONLINE = 2 };

typedef struct Node {
	SCPReply reply;
	struct Node *next;
} Node;

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static Node *head, *tail;
static int debugLevel;
/* The SCPs that reported online (by SCP number): set by 12, 207 and 301, cleared by 208. */
static uint8_t reported[65536];
static char debugFile[1024];

/* Appends one line to the SCP debug file while the debug level is above 0; called with lock held. */
static void debugLine(const char *what, const char *text, int value)
{
	FILE *f;
	if (debugLevel <= 0 || debugFile[0] == 0 || (f = fopen(debugFile, "a")) == NULL)
		return;
	fprintf(f, "%ld %s %d: %s\n", (long)time(NULL), what, value, text);
	fclose(f);
}

/* Called with lock held. */
static SCPReply *enqueue(int scp, int type)
{
	Node *n = calloc(1, sizeof(Node));
	if (n == NULL)
		return NULL;
	n->reply.nSCPNumber = (int16_t)scp;
	n->reply.type = type;
	if (tail != NULL)
		tail->next = n;
	else
		head = n;
	tail = n;
	return &n->reply;
}

static void commStatus(int scp, int status, int channel)
{
	SCPReply *r = enqueue(scp, REPLY_COMM_STATUS);
	if (r != NULL) {
		r->u.comm.status = status;
		r->u.comm.nChannelId = (int16_t)channel;
	}
}

static void idReport(int scp)
{
	SCPReply *r = enqueue(scp, REPLY_ID_REPORT);
	const char *device = getenv("MPL_STUB_DEVICE");
	int id = 3, ver = 8;
	if (r == NULL)
		return;
	if (device != NULL)
		sscanf(device, "%d %d", &id, &ver);
	r->u.id.device_id = (int16_t)id;
	r->u.id.device_ver = (int16_t)ver;
	r->u.id.scp_id = (int16_t)scp;
	r->u.id.e_sec = (int32_t)time(NULL);
}

/* Comm status online and an ID report, once until a reset or detach; called with lock held. */
static void online(int scp, int channel)
{
	if (reported[(uint16_t)scp])
		return;
	reported[(uint16_t)scp] = 1;
	commStatus(scp, COMM_ONLINE, channel);
	idReport(scp);
}

EXPORT int scpStartup(const char *drvPath, short mode)
{
	pthread_mutex_lock(&lock);
	debugLine("scpStartup mode", drvPath, mode);
	pthread_mutex_unlock(&lock);
	return 1;
}

EXPORT int scpGetDllVersion(void)
{
	return 1; /* 0.0.0.1 */
}

EXPORT int scpDebugSet(int level)
{
	pthread_mutex_lock(&lock);
	debugLevel = level;
	pthread_mutex_unlock(&lock);
	return 0;
}

EXPORT int scpDebugSetFile(int level, const char *file)
{
	pthread_mutex_lock(&lock);
	debugLevel = level;
	snprintf(debugFile, sizeof debugFile, "%s", file);
	debugLine("debug level", file, level);
	pthread_mutex_unlock(&lock);
	return 0;
}

EXPORT int scpConfigCommandWithTag(const char *command, int tag)
{
	int code = 0, a = 0, b = 0;
	const char *scpSetting = getenv("MPL_STUB_SCP");
	int fields = sscanf(command, "%d %d %d", &code, &a, &b);
	pthread_mutex_lock(&lock);
	debugLine("command tag", command, tag);
	if (code == 12) {
		online(scpSetting != NULL ? atoi(scpSetting) : 1, a);
	} else if (code == 207 && fields >= 2) {
		online(a, fields >= 3 ? b : 0);
	} else if (code == 208 && fields >= 2) {
		reported[(uint16_t)a] = 0;
	} else if (code == 301 && fields >= 2) {
		commStatus(a, COMM_OFFLINE, 0);
		reported[(uint16_t)a] = 0;
		online(a, 0);
	} else if (code == 402 && fields >= 2) {
		enqueue(a, REPLY_TRAN_STATUS);
	}
	pthread_mutex_unlock(&lock);
	return tag;
}

/* A binary config command (tagCFG_CMND, which starts with its command number): accepted. */
EXPORT int scpCfgCmndWithTag(const int16_t *cfgCommand, int tag)
{
	pthread_mutex_lock(&lock);
	debugLine("binary command tag", cfgCommand[0] == 601 ? "601 (SIO command)" : "", tag);
	pthread_mutex_unlock(&lock);
	return tag;
}

/* Hands out the oldest queued reply: 1 when one was copied into *reply, 0 when none is waiting. */
EXPORT int scpGetMessage(short channel, SCPReply *reply)
{
	Node *n;
	(void)channel;
	pthread_mutex_lock(&lock);
	n = head;
	if (n != NULL && (head = n->next) == NULL)
		tail = NULL;
	pthread_mutex_unlock(&lock);
	if (n == NULL)
		return 0;
	memcpy(reply, &n->reply, sizeof(SCPReply));
	free(n);
	return 1;
}

EXPORT int GetEtime(void)
{
	return (int)time(NULL);
}

/* Standard offset of local time from UTC, in seconds (east positive). */
EXPORT int GetGMTOffset(void)
{
	tzset();
	return (int)-timezone;
}

/* Daylight saving in effect now, in seconds. */
EXPORT int GetDaylightOffset(void)
{
	time_t now = time(NULL);
	struct tm tm;
	tzset();
	localtime_r(&now, &tm);
	return tm.tm_isdst > 0 ? (int)(tm.tm_gmtoff + timezone) : 0;
}

/* The controller's local time for etime; every controller here keeps this machine's time zone. */
EXPORT int GetScpLocalTime(short scp, int etime)
{
	time_t t = etime;
	struct tm tm;
	(void)scp;
	localtime_r(&t, &tm);
	return (int)(etime + tm.tm_gmtoff);
}
