package com.telrofen.welcome_sdk.data.local.db;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DelayedOnboardingDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DocumentScanDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DocumentScanDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FlowConfigDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FlowConfigDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FlowModulesDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FlowModulesDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.IdScanDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.IdScanDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.IdScanResultDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.IdScanResultDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ModuleTypeDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ModuleTypeDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ProcessIdDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ProcessIdDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ProcessIdResultDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ProcessIdResultDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SessionConfigDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SessionConfigDao_Impl;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DelayedOnboardingDatabase_Impl extends DelayedOnboardingDatabase {
  // Rolling counters that steer the branch checks below.
  private static int stateCounter;

  private static int flowCounter;

  private volatile DelayedOnboardingDao delayedOnboardingDao;

  private volatile SessionConfigDao sessionConfigDao;

  private volatile IdScanDao idScanDao;

  private volatile DocumentScanDao documentScanDao;

  private volatile IdScanResultDao idScanResultDao;

  private volatile ProcessIdDao processIdDao;

  private volatile ProcessIdResultDao processIdResultDao;

  private volatile ModuleTypeDao moduleTypeDao;

  private volatile FlowConfigDao flowConfigDao;

  private volatile FlowModulesDao flowModulesDao;

  // Empties every table in one transaction, then checkpoints the log and vacuums when possible.
  private static Object clearAllTablesInternal(Object[] args) {
    DelayedOnboardingDatabase_Impl database = (DelayedOnboardingDatabase_Impl) args[0];
    flowCounter = (stateCounter + 17) % 128;
    database.superAssertNotMainThread();
    final SupportSQLiteDatabase _db = database.superGetOpenHelper().getWritableDatabase();
    int start;
    int count;
    int shift;
    Object[] out;
    try {
      database.superBeginTransaction();
      out = new Object[1];
      decodeMasked("", new int[0], true, out);
      _db.execSQL(((String) out[0]).intern());
      start = 139 - (ViewConfiguration.getJumpTapTimeout() >> 16);
      count = (ViewConfiguration.getLongPressTimeout() >> 16) + 7;
      shift = 28 - View.resolveSizeAndState(0, 0, 0);
      out = new Object[1];
      decodeShifted(start, count, true, shift, "", out);
      _db.execSQL(((String) out[0]).intern());
      out = new Object[1];
      decodeMasked("", new int[0], true, out);
      _db.execSQL(((String) out[0]).intern());
      long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
      start = 139 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
      count = 18 - ExpandableListView.getPackedPositionChild(0L);
      shift = 26 - View.combineMeasuredStates(0, 0);
      out = new Object[1];
      decodeShifted(start, count, true, shift, "", out);
      _db.execSQL(((String) out[0]).intern());
      long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
      start = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 139;
      count = 9 - TextUtils.lastIndexOf("", '0');
      shift = 26 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
      out = new Object[1];
      decodeShifted(start, count, false, shift, "", out);
      _db.execSQL(((String) out[0]).intern());
      start = (ViewConfiguration.getEdgeSlop() >> 16) + 131;
      count = 1 - (ViewConfiguration.getScrollBarSize() >> 8);
      shift = TextUtils.indexOf("", "") + 21;
      out = new Object[1];
      decodeShifted(start, count, true, shift, "", out);
      _db.execSQL(((String) out[0]).intern());
      out = new Object[1];
      decodeMasked("", new int[0], false, out);
      _db.execSQL(((String) out[0]).intern());
      start = View.combineMeasuredStates(0, 0) + 136;
      count = 11 - android.os.Process.getGidForName("");
      shift = 24 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
      out = new Object[1];
      decodeShifted(start, count, false, shift, "", out);
      _db.execSQL(((String) out[0]).intern());
      out = new Object[1];
      decodeMasked(null, new int[0], true, out);
      _db.execSQL(((String) out[0]).intern());
      out = new Object[1];
      decodeMasked("", new int[0], true, out);
      _db.execSQL(((String) out[0]).intern());
      start = TextUtils.lastIndexOf("", '0', 0, 0) + 143;
      count = View.resolveSize(0, 0) + 19;
      shift = 34 - Color.green(0);
      out = new Object[1];
      decodeShifted(start, count, false, shift, "", out);
      _db.execSQL(((String) out[0]).intern());
      out = new Object[1];
      decodeMasked("", new int[0], false, out);
      _db.execSQL(((String) out[0]).intern());
      out = new Object[1];
      decodeMasked("", new int[0], false, out);
      _db.execSQL(((String) out[0]).intern());
      out = new Object[1];
      decodeMasked("", new int[0], true, out);
      _db.execSQL(((String) out[0]).intern());
      out = new Object[1];
      decodeMasked("", new int[0], true, out);
      _db.execSQL(((String) out[0]).intern());
      start = (ViewConfiguration.getEdgeSlop() >> 16) + 139;
      long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
      count = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 4;
      shift = (ViewConfiguration.getFadingEdgeLength() >> 16) + 30;
      out = new Object[1];
      decodeShifted(start, count, false, shift, "", out);
      _db.execSQL(((String) out[0]).intern());
      start = 143 - (ViewConfiguration.getPressedStateDuration() >> 16);
      count = 31 - (ViewConfiguration.getTapTimeout() >> 16);
      shift = -16777179 - Color.rgb(0, 0, 0);
      out = new Object[1];
      decodeShifted(start, count, true, shift, "", out);
      _db.execSQL(((String) out[0]).intern());
      database.superSetTransactionSuccessful();
    } catch (Throwable e) {
      database.superEndTransaction();
      start = 136 - (ViewConfiguration.getScrollBarSize() >> 8);
      count = 11 - (ViewConfiguration.getPressedStateDuration() >> 16);
      shift = AndroidCharacter.getMirror('0') - 21;
      out = new Object[1];
      decodeShifted(start, count, false, shift, "", out);
      _db.query(((String) out[0]).intern()).close();
      if (!_db.inTransaction()) {
        out = new Object[1];
        decodeMasked("", new int[0], false, out);
        _db.execSQL(((String) out[0]).intern());
      }
      throw e;
    }
    database.superEndTransaction();
    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
    start = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 136;
    count = TextUtils.lastIndexOf("", '0', 0) + 12;
    shift = (ViewConfiguration.getJumpTapTimeout() >> 16) + 27;
    out = new Object[1];
    decodeShifted(start, count, false, shift, "", out);
    _db.query(((String) out[0]).intern()).close();
    if (!_db.inTransaction()) {
      int step = flowCounter + 45;
      stateCounter = step % 128;
      Object statement;
      if (step % 2 != 0) {
        out = new Object[1];
        decodeMasked("", new int[0], true, out);
        statement = out[0];
      } else {
        out = new Object[1];
        decodeMasked("", new int[0], false, out);
        statement = out[0];
      }
      _db.execSQL(((String) statement).intern());
      return null;
    }
    int step = flowCounter + 71;
    stateCounter = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
    return null;
  }

  @Override
  public final SessionConfigDao sessionConfigDao() {
    if (sessionConfigDao != null) {
      return sessionConfigDao;
    } else {
      synchronized(this) {
        if(sessionConfigDao == null) {
          sessionConfigDao = new SessionConfigDao_Impl(this);
        }
        return sessionConfigDao;
      }
    }
  }

  @Override
  public final IdScanDao idScanDao() {
    if (idScanDao != null) {
      return idScanDao;
    } else {
      synchronized(this) {
        if(idScanDao == null) {
          idScanDao = new IdScanDao_Impl(this);
        }
        return idScanDao;
      }
    }
  }

  @Override
  public final DocumentScanDao documentScanDao() {
    if (documentScanDao != null) {
      return documentScanDao;
    } else {
      synchronized(this) {
        if(documentScanDao == null) {
          documentScanDao = new DocumentScanDao_Impl(this);
        }
        return documentScanDao;
      }
    }
  }

  @Override
  public final IdScanResultDao idScanResultDao() {
    return (IdScanResultDao) dispatch(new Object[]{this}, 791542914, -791542912, System.identityHashCode(this));
  }

  private static Object lazyIdScanResultDao(Object[] args) {
    DelayedOnboardingDatabase_Impl impl = (DelayedOnboardingDatabase_Impl) args[0];
    if (impl.idScanResultDao != null) {
      return impl.idScanResultDao;
    } else {
      synchronized(impl) {
        if(impl.idScanResultDao == null) {
          impl.idScanResultDao = new IdScanResultDao_Impl(impl);
        }
        return impl.idScanResultDao;
      }
    }
  }

  private static Object lazyProcessIdDao(Object[] args) {
    DelayedOnboardingDatabase_Impl impl = (DelayedOnboardingDatabase_Impl) args[0];
    if (impl.processIdDao != null) {
      return impl.processIdDao;
    } else {
      synchronized(impl) {
        if(impl.processIdDao == null) {
          impl.processIdDao = new ProcessIdDao_Impl(impl);
        }
        return impl.processIdDao;
      }
    }
  }

  @Override
  public final ProcessIdResultDao processIdResultDao() {
    if (processIdResultDao != null) {
      return processIdResultDao;
    } else {
      synchronized(this) {
        if(processIdResultDao == null) {
          processIdResultDao = new ProcessIdResultDao_Impl(this);
        }
        return processIdResultDao;
      }
    }
  }

  @Override
  public final ModuleTypeDao moduleTypeDao() {
    if (moduleTypeDao != null) {
      return moduleTypeDao;
    } else {
      synchronized(this) {
        if(moduleTypeDao == null) {
          moduleTypeDao = new ModuleTypeDao_Impl(this);
        }
        return moduleTypeDao;
      }
    }
  }

  @Override
  public final FlowConfigDao flowConfigDao() {
    if (flowConfigDao != null) {
      return flowConfigDao;
    } else {
      synchronized(this) {
        if(flowConfigDao == null) {
          flowConfigDao = new FlowConfigDao_Impl(this);
        }
        return flowConfigDao;
      }
    }
  }

  @Override
  public final FlowModulesDao flowModulesDao() {
    if (flowModulesDao != null) {
      return flowModulesDao;
    } else {
      synchronized(this) {
        if(flowModulesDao == null) {
          flowModulesDao = new FlowModulesDao_Impl(this);
        }
        return flowModulesDao;
      }
    }
  }

  // Stores the opened database on the instance and hands it back.
  private static Object setDatabaseInternal(Object[] args) {
    DelayedOnboardingDatabase_Impl database = (DelayedOnboardingDatabase_Impl) args[0];
    SupportSQLiteDatabase sqliteDatabase = (SupportSQLiteDatabase) args[1];
    flowCounter = (stateCounter + 21) % 128;
    database.mDatabase = sqliteDatabase;
    int step = flowCounter + 13;
    stateCounter = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
    return sqliteDatabase;
  }

  public static List getCallbacks(DelayedOnboardingDatabase_Impl impl) {
    int step = flowCounter + 27;
    int next = step % 128;
    stateCounter = next;
    int parity = step % 2;
    List callbacks = impl.mCallbacks;
    if (parity != 0) {
      throw null;
    }
    next += 111;
    flowCounter = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return callbacks;
  }

  public static SupportSQLiteDatabase swapDatabase(DelayedOnboardingDatabase_Impl impl, SupportSQLiteDatabase database) {
    return (SupportSQLiteDatabase) dispatch(new Object[]{impl, database}, -1483885181, 1483885182,
        (int) System.currentTimeMillis());
  }

  public static List fetchCallbacks(DelayedOnboardingDatabase_Impl impl) {
    return (List) dispatch(new Object[]{impl}, -1874800557, 1874800562, (int) System.currentTimeMillis());
  }

  public static void installDatabase(DelayedOnboardingDatabase_Impl impl, SupportSQLiteDatabase database) {
    dispatch(new Object[]{impl, database}, -760399645, 760399649, (int) System.currentTimeMillis());
  }

  // Throws any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  private void superAssertNotMainThread() {
    super.assertNotMainThread();
  }

  private SupportSQLiteOpenHelper superGetOpenHelper() {
    return super.getOpenHelper();
  }

  private void superBeginTransaction() {
    super.beginTransaction();
  }

  private void superSetTransactionSuccessful() {
    super.setTransactionSuccessful();
  }

  private void superEndTransaction() {
    super.endTransaction();
  }
}
