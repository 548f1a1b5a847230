package com.telrofen.welcome_sdk.data.local.db;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.CombinedConsentDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.CombinedConsentDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.CombinedConsentResultDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.CombinedConsentResultDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DelayedOnboardingDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DelayedOnboardingDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DocumentScanDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DocumentScanDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DocumentScanResultDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DocumentScanResultDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FaceMatchDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FaceMatchDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FaceMatchResultDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FaceMatchResultDao_Impl;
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
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SelfieScanDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SelfieScanDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SelfieScanResultDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SelfieScanResultDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SessionConfigDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SessionConfigDao_Impl;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database implementation that creates each DAO lazily on first request and then reuses that
 * one instance, bound to this database, for the rest of its life.
 */
public final class DelayedOnboardingDatabase_Impl extends DelayedOnboardingDatabase {
  private static int recognitionState;

  private static int showCloseState;

  /**
   * DAO fields are volatile so that the unlocked null check in each getter sees only a fully built
   * instance that another thread has set.
   */
  private volatile DocumentScanResultDao _documentScanResultDao;

  private volatile SelfieScanDao _selfieScanDao;

  private volatile SelfieScanResultDao _selfieScanResultDao;

  private volatile FaceMatchDao _faceMatchDao;

  private volatile FaceMatchResultDao _faceMatchResultDao;

  private volatile CombinedConsentDao _combinedConsentDao;

  private volatile CombinedConsentResultDao _combinedConsentResultDao;

  @Override
  public final List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Auto-migrations run in version order, 1 to 2 and then 2 to 3. A new schema version needs its
    // step added at the end here, or there is no automatic path up from the version before it.
    // Arrays.asList gives a fixed-size list, so callers cannot add to it.
    List<Migration> _autoMigrations = Arrays.asList(new Migration[]{
        new DelayedOnboardingDatabase_AutoMigration_1_2_Impl(),
        new DelayedOnboardingDatabase_AutoMigration_2_3_Impl()});
    int counter = recognitionState + 63;
    showCloseState = counter % 128;
    // Obfuscation guard: fails with an ArithmeticException on an even counter
    if (counter % 2 == 0) {
      int guard = 26 / 0;
    }
    return _autoMigrations;
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // The set is empty because no auto-migration here needs a spec class. This matches
    // getAutoMigrations, which never reads the specs map it is given.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    recognitionState = (showCloseState + 71) % 128;
    return _autoMigrationSpecsSet;
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // The map has one entry per DAO interface, keyed by that interface, and each value comes from
    // the matching _Impl class. A DAO added to this database needs a line here as well.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DelayedOnboardingDao.class, DelayedOnboardingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FlowConfigDao.class, FlowConfigDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SessionConfigDao.class,
        (List) SessionConfigDao_Impl.getRequiredConverters(new Object[0], -450832371, 450832371,
        (int) System.currentTimeMillis()));
    _typeConvertersMap.put(ModuleTypeDao.class, ModuleTypeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FlowModulesDao.class, FlowModulesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(IdScanDao.class, IdScanDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(IdScanResultDao.class, IdScanResultDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProcessIdDao.class,
        (List) ProcessIdDao_Impl.getRequiredConverters(new Object[0], -1609450933, 1609450933,
        (int) System.currentTimeMillis()));
    _typeConvertersMap.put(ProcessIdResultDao.class, ProcessIdResultDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DocumentScanDao.class, DocumentScanDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DocumentScanResultDao.class, DocumentScanResultDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SelfieScanDao.class,
        (List) SelfieScanDao_Impl.getRequiredConverters(new Object[0], 1037791709, -1037791709,
        (int) System.currentTimeMillis()));
    _typeConvertersMap.put(SelfieScanResultDao.class, SelfieScanResultDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FaceMatchDao.class, FaceMatchDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FaceMatchResultDao.class, FaceMatchResultDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CombinedConsentDao.class, CombinedConsentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CombinedConsentResultDao.class, CombinedConsentResultDao_Impl.getRequiredConverters());
    int counter = recognitionState + 59;
    showCloseState = counter % 128;
    // Obfuscation guard: fails with a NullPointerException on an even counter
    if (counter % 2 == 0) {
      throw null;
    }
    return _typeConvertersMap;
  }

  @Override
  public final DocumentScanResultDao getDocumentScanResultDao() {
    // Once the DAO exists, this unlocked check returns it without taking the monitor, so repeated
    // calls stay cheap.
    if (_documentScanResultDao != null) {
      return _documentScanResultDao;
    } else {
      // The lock is on this database, the same monitor every DAO getter uses, so the first
      // creation of each DAO is serialized with the others.
      synchronized(this) {
        // Checking again under the lock means that when two threads race on first use, only one
        // constructs the DAO and both return the same instance.
        if(_documentScanResultDao == null) {
          _documentScanResultDao = new DocumentScanResultDao_Impl(this);
        }
        return _documentScanResultDao;
      }
    }
  }

  @Override
  public final SelfieScanDao getSelfieScanDao() {
    // Uses the same double-checked creation as getDocumentScanResultDao. Any getter added for a
    // new DAO needs a volatile field and both null checks to keep a single instance.
    if (_selfieScanDao != null) {
      return _selfieScanDao;
    } else {
      synchronized(this) {
        if(_selfieScanDao == null) {
          _selfieScanDao = new SelfieScanDao_Impl(this);
        }
        return _selfieScanDao;
      }
    }
  }

  @Override
  public final SelfieScanResultDao getSelfieScanResultDao() {
    if (_selfieScanResultDao != null) {
      return _selfieScanResultDao;
    } else {
      synchronized(this) {
        if(_selfieScanResultDao == null) {
          _selfieScanResultDao = new SelfieScanResultDao_Impl(this);
        }
        return _selfieScanResultDao;
      }
    }
  }

  @Override
  public final FaceMatchDao getFaceMatchDao() {
    if (_faceMatchDao != null) {
      return _faceMatchDao;
    } else {
      synchronized(this) {
        if(_faceMatchDao == null) {
          _faceMatchDao = new FaceMatchDao_Impl(this);
        }
        return _faceMatchDao;
      }
    }
  }

  @Override
  public final FaceMatchResultDao getFaceMatchResultDao() {
    if (_faceMatchResultDao != null) {
      return _faceMatchResultDao;
    } else {
      synchronized(this) {
        if(_faceMatchResultDao == null) {
          _faceMatchResultDao = new FaceMatchResultDao_Impl(this);
        }
        return _faceMatchResultDao;
      }
    }
  }

  @Override
  public final CombinedConsentResultDao getCombinedConsentResultDao() {
    if (_combinedConsentResultDao != null) {
      return _combinedConsentResultDao;
    } else {
      synchronized(this) {
        if(_combinedConsentResultDao == null) {
          _combinedConsentResultDao = new CombinedConsentResultDao_Impl(this);
        }
        return _combinedConsentResultDao;
      }
    }
  }
}
