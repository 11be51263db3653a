package com.norbelia.singerpro.ioc;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;

import app.storage.contract.ItemCollection;
import app.bluetooth.BluetoothSupport;
import app.settings.FileEntryListing;
import app.settings.FileEntryStore;
import app.settings.FilePlaylistNames;
import app.settings.FilePlaylistRepository;
import app.settings.SettingsInjector;
import app.settings.SettingsStore;
import app.settings.SettingsStoreFactory;
import app.settings.SongQueue;
import app.settings.SongQueueFactory;
import core.lyrics.common.service.LibraryStorage;

import com.norbelia.singerpro.presentation.activity.MainActivity;
import com.norbelia.singerpro.presentation.activity.MainActivityInjector;
import com.norbelia.singerpro.presentation.activity.MaintainLyricActivity;
import com.norbelia.singerpro.presentation.activity.MaintainLyricActivityInjector;
import com.norbelia.singerpro.presentation.activity.PrompterActivity;
import com.norbelia.singerpro.presentation.activity.PrompterInjector;
import com.norbelia.singerpro.presentation.activity.SettingsActivity;
import com.norbelia.singerpro.presentation.fragment.MainListFragment;
import com.norbelia.singerpro.presentation.fragment.MainListFragmentInjector;
import com.norbelia.singerpro.presentation.fragment.MaintainLyricFragment;
import com.norbelia.singerpro.presentation.fragment.MaintainLyricFragmentInjector;

import java.util.Map;

/**
 * Root of the object graph. Only builder() creates it. inject hands App its activity and fragment
 * injectors, and each screen's subcomponent then builds that screen's dependencies.
 */
public final class DaggerAppComponent implements AppComponent {
  private e.a.a_2<MainActivitySubcomponent.MainActivitySubcomponentBuilder> mainActivitySubcomponentBuilderProvider;

  private e.a.a_2<PrompterActivitySubcomponent.PrompterActivitySubcomponentBuilder> prompterActivitySubcomponentBuilderProvider;

  private e.a.a_2<MaintainLyricActivitySubcomponent.MaintainLyricActivitySubcomponentBuilder> maintainLyricActivitySubcomponentBuilderProvider;

  private e.a.a_2<SettingsActivitySubcomponent.SettingsActivitySubcomponentBuilder> settingsActivitySubcomponentBuilderProvider;

  private e.a.a_2<MainListFragmentSubcomponent.MainListFragmentSubcomponentBuilder> mainListFragmentSubcomponentBuilderProvider;

  private e.a.a_2<MaintainLyricFragmentSubcomponent.MaintainLyricFragmentSubcomponentBuilder> maintainLyricFragmentSubcomponentBuilderProvider;

  private e.a.a_2<App> applicationProvider;

  private e.a.a_2<SongQueue> dataProvider;

  private e.a.a_2<Context> contextProvider;

  private e.a.a_2<SharedPreferences> sharedPreferencesProvider;

  private DaggerAppComponent(DaggerAppComponentBuilder builder) {
    initialize(builder);
  }

  /**
   * This is the only way to obtain an AppComponent. Call application before build.
   */
  public static AppComponent.AppComponentBuilder builder() {
    return new DaggerAppComponentBuilder();
  }

  /**
   * A new map and a new injector are built on each call. injectApp calls this once per inject.
   */
  private d.a.c_2<Activity> activityInjector() {
    return d.a.d_2.b(activityInjectorMap());
  }

  private d.a.c_2<Fragment> fragmentInjector() {
    return d.a.d_2.b(fragmentInjectorMap());
  }

  private Map<Class<? extends Activity>, e.a.a_2<d.a.b_2.b_3<? extends Activity>>> activityInjectorMap() {
    // The 4 passed here equals the number of entries added below. Adding an activity needs a new
    // provider field, an entry here and its subcomponent classes.
    d.b.e_2 mapBuilder = d.b.e_2.b(4);
    mapBuilder.c(MainActivity.class, mainActivitySubcomponentBuilderProvider);
    mapBuilder.c(PrompterActivity.class, prompterActivitySubcomponentBuilderProvider);
    mapBuilder.c(MaintainLyricActivity.class, maintainLyricActivitySubcomponentBuilderProvider);
    mapBuilder.c(SettingsActivity.class, settingsActivitySubcomponentBuilderProvider);
    return mapBuilder.a();
  }

  private Map<Class<? extends Fragment>, e.a.a_2<d.a.b_2.b_3<? extends Fragment>>> fragmentInjectorMap() {
    // The 2 matches the two fragment entries below. Keep it in step with them.
    d.b.e_2 mapBuilder = d.b.e_2.b(2);
    mapBuilder.c(MainListFragment.class, mainListFragmentSubcomponentBuilderProvider);
    mapBuilder.c(MaintainLyricFragment.class, maintainLyricFragmentSubcomponentBuilderProvider);
    return mapBuilder.a();
  }

  /**
   * The six builder providers return a fresh builder on every a() call, so no subcomponent or seed
   * instance is shared between two screens.
   */
  private void initialize(final DaggerAppComponentBuilder builder) {
    this.mainActivitySubcomponentBuilderProvider = new e.a.a_2<MainActivitySubcomponent.MainActivitySubcomponentBuilder>() {
      @Override
      public MainActivitySubcomponent.MainActivitySubcomponentBuilder a() {
        return new MainActivitySubcomponentBuilderImpl();
      }
    };
    this.prompterActivitySubcomponentBuilderProvider = new e.a.a_2<PrompterActivitySubcomponent.PrompterActivitySubcomponentBuilder>() {
      @Override
      public PrompterActivitySubcomponent.PrompterActivitySubcomponentBuilder a() {
        return new PrompterActivitySubcomponentBuilderImpl();
      }
    };
    this.maintainLyricActivitySubcomponentBuilderProvider = new e.a.a_2<MaintainLyricActivitySubcomponent.MaintainLyricActivitySubcomponentBuilder>() {
      @Override
      public MaintainLyricActivitySubcomponent.MaintainLyricActivitySubcomponentBuilder a() {
        return new MaintainLyricActivitySubcomponentBuilderImpl();
      }
    };
    this.settingsActivitySubcomponentBuilderProvider = new e.a.a_2<SettingsActivitySubcomponent.SettingsActivitySubcomponentBuilder>() {
      @Override
      public SettingsActivitySubcomponent.SettingsActivitySubcomponentBuilder a() {
        return new SettingsActivitySubcomponentBuilderImpl();
      }
    };
    this.mainListFragmentSubcomponentBuilderProvider = new e.a.a_2<MainListFragmentSubcomponent.MainListFragmentSubcomponentBuilder>() {
      @Override
      public MainListFragmentSubcomponent.MainListFragmentSubcomponentBuilder a() {
        return new MainListFragmentSubcomponentBuilderImpl();
      }
    };
    this.maintainLyricFragmentSubcomponentBuilderProvider = new e.a.a_2<MaintainLyricFragmentSubcomponent.MaintainLyricFragmentSubcomponentBuilder>() {
      @Override
      public MaintainLyricFragmentSubcomponent.MaintainLyricFragmentSubcomponentBuilder a(
          ) {
        return new MaintainLyricFragmentSubcomponentBuilderImpl();
      }
    };
    // This must come before the next two lines. Both providers capture applicationProvider when
    // they are created, so a still-null field would be captured as null. build() has already
    // rejected a null application.
    this.applicationProvider = d.b.d_2.b(builder.application);
    this.contextProvider = d.b.b_2.b(ContextProvider.create(builder.appModule, this.applicationProvider));
    this.sharedPreferencesProvider = d.b.b_2.b(SharedPreferencesProvider.create(builder.appModule, this.applicationProvider));
    // Every consumer casts this SongQueue to ItemCollection. If the object from SongQueueFactory
    // is not one, injection fails with ClassCastException.
    this.dataProvider = d.b.b_2.b(SongQueueFactory.getInstance());
  }

  /**
   * Calling inject again replaces both injector fields on App with newly built ones.
   */
  @Override
  public void inject(App application) {
    injectApp(application);
  }

  private App injectApp(App instance) {
    AppInjector.setActivityInjector(instance, activityInjector());
    AppInjector.setFragmentInjector(instance, fragmentInjector());
    return instance;
  }

  /**
   * Holds the inputs to DaggerAppComponent. build() requires application, while appModule falls
   * back to a new AppModule.
   */
  private static final class DaggerAppComponentBuilder implements AppComponent.AppComponentBuilder {
    private AppModule appModule;

    private App application;

    @Override
    public AppComponent build() {
      // A new AppModule is made only when none was set. That one module then backs both the
      // context and preferences providers.
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      if (application == null) {
        throw new IllegalStateException(App.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    @Override
    public AppComponentBuilder application(App application) {
      setApplication(application);
      return this;
    }

    public DaggerAppComponentBuilder setApplication(App application) {
      d.b.f.a(application);
      this.application = application;
      return this;
    }
  }

  /**
   * Keeps the activity from c only so that b can refuse to build without it. The subcomponent
   * constructor ignores the builder.
   */
  private final class MainActivitySubcomponentBuilderImpl extends MainActivitySubcomponent.MainActivitySubcomponentBuilder {
    private MainActivity seedInstance;

    @Override
    public void c(MainActivity arg) {
      d.b.f.a(arg);
      this.seedInstance = arg;
    }

    @Override
    public MainActivitySubcomponent b() {
      if (seedInstance == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainActivitySubcomponentImpl(this);
    }
  }

  /**
   * Each helper builds new objects on every call, and nothing is kept between calls. One
   * libraryStorage() call makes three SettingsStore, two FilePlaylistRepository and eight
   * contextProvider lookups.
   */
  private final class MainActivitySubcomponentImpl implements MainActivitySubcomponent {
    private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilderImpl builder) {
    }

    private FileEntryListing fileEntryListing() {
      return new FileEntryListing(DaggerAppComponent.this.contextProvider.a(), settingsStore(), filePlaylistRepository());
    }

    private FileEntryStore fileEntryStore() {
      return new FileEntryStore(DaggerAppComponent.this.contextProvider.a(), settingsStore());
    }

    private FilePlaylistNames filePlaylistNames() {
      return new FilePlaylistNames(DaggerAppComponent.this.contextProvider.a());
    }

    private FilePlaylistRepository filePlaylistRepository() {
      return new FilePlaylistRepository(DaggerAppComponent.this.contextProvider.a());
    }

    /**
     * Preferences are set before the store is returned, so no caller receives a SettingsStore
     * without them.
     */
    private SettingsStore settingsStore() {
      SettingsStore instance = SettingsStoreFactory.create(DaggerAppComponent.this.contextProvider.a());
      injectSettings(instance);
      return instance;
    }

    private LibraryStorage libraryStorage() {
      // Argument order fixes construction order: fileEntryStore, then fileEntryListing, then
      // settingsStore. Each of these makes its own SettingsStore.
      return new LibraryStorage(fileEntryStore(), fileEntryListing(), settingsStore(), filePlaylistNames(), filePlaylistRepository());
    }

    private SettingsStore injectSettings(SettingsStore instance) {
      SettingsInjector.setPreferences(instance, DaggerAppComponent.this.sharedPreferencesProvider.a());
      return instance;
    }

    /**
     * MainActivity gets its own LibraryStorage and a new BluetoothSupport each time it is
     * injected. No LibraryStorage is shared with other screens.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivityInjector.setLyricLoader(instance, libraryStorage());
      MainActivityInjector.setBluetoothSupport(instance, new BluetoothSupport());
      return instance;
    }

    @Override
    public void a(MainActivity arg) {
      injectMainActivity(arg);
    }
  }

  /**
   * This follows the main activity builder: c stores the seed, and b throws IllegalStateException
   * if it is still null.
   */
  private final class PrompterActivitySubcomponentBuilderImpl extends PrompterActivitySubcomponent.PrompterActivitySubcomponentBuilder {
    private PrompterActivity seedInstance;

    @Override
    public void c(PrompterActivity arg) {
      d.b.f.a(arg);
      this.seedInstance = arg;
    }

    @Override
    public PrompterActivitySubcomponent b() {
      if (seedInstance == null) {
        throw new IllegalStateException(PrompterActivity.class.getCanonicalName() + " must be set");
      }
      return new PrompterActivitySubcomponentImpl(this);
    }
  }

  /**
   * Repeats the main activity's factory helpers, so a change to how LibraryStorage is built must
   * be repeated in every subcomponent that has them.
   */
  private final class PrompterActivitySubcomponentImpl implements PrompterActivitySubcomponent {
    private PrompterActivitySubcomponentImpl(PrompterActivitySubcomponentBuilderImpl builder) {
    }

    private FileEntryListing fileEntryListing() {
      return new FileEntryListing(DaggerAppComponent.this.contextProvider.a(), settingsStore(), filePlaylistRepository());
    }

    private FileEntryStore fileEntryStore() {
      return new FileEntryStore(DaggerAppComponent.this.contextProvider.a(), settingsStore());
    }

    private FilePlaylistNames filePlaylistNames() {
      return new FilePlaylistNames(DaggerAppComponent.this.contextProvider.a());
    }

    private FilePlaylistRepository filePlaylistRepository() {
      return new FilePlaylistRepository(DaggerAppComponent.this.contextProvider.a());
    }

    private SettingsStore settingsStore() {
      SettingsStore instance = SettingsStoreFactory.create(DaggerAppComponent.this.contextProvider.a());
      injectSettings(instance);
      return instance;
    }

    private LibraryStorage libraryStorage() {
      return new LibraryStorage(fileEntryStore(), fileEntryListing(), settingsStore(), filePlaylistNames(), filePlaylistRepository());
    }

    private SettingsStore injectSettings(SettingsStore instance) {
      SettingsInjector.setPreferences(instance, DaggerAppComponent.this.sharedPreferencesProvider.a());
      return instance;
    }

    /**
     * The prompter receives the preferences, the dataProvider object cast to ItemCollection as its
     * engine, and a fresh LibraryStorage as its player.
     */
    private PrompterActivity injectPrompterActivity(PrompterActivity instance) {
      PrompterInjector.setPreferences(instance, DaggerAppComponent.this.sharedPreferencesProvider.a());
      PrompterInjector.setEngine(instance, (ItemCollection) DaggerAppComponent.this.dataProvider.a());
      PrompterInjector.setPlayer(instance, libraryStorage());
      return instance;
    }

    @Override
    public void a(PrompterActivity arg) {
      injectPrompterActivity(arg);
    }
  }

  /**
   * Requires c(activity) before b(), like the other builders.
   */
  private final class MaintainLyricActivitySubcomponentBuilderImpl extends MaintainLyricActivitySubcomponent.MaintainLyricActivitySubcomponentBuilder {
    private MaintainLyricActivity seedInstance;

    @Override
    public void c(MaintainLyricActivity arg) {
      d.b.f.a(arg);
      this.seedInstance = arg;
    }

    @Override
    public MaintainLyricActivitySubcomponent b() {
      if (seedInstance == null) {
        throw new IllegalStateException(MaintainLyricActivity.class.getCanonicalName() + " must be set");
      }
      return new MaintainLyricActivitySubcomponentImpl(this);
    }
  }

  /**
   * Needs no LibraryStorage. Only the dataProvider items and the preferences are injected.
   */
  private final class MaintainLyricActivitySubcomponentImpl implements MaintainLyricActivitySubcomponent {
    private MaintainLyricActivitySubcomponentImpl(MaintainLyricActivitySubcomponentBuilderImpl builder) {
    }

    private MaintainLyricActivity injectMaintainLyricActivity(MaintainLyricActivity instance) {
      MaintainLyricActivityInjector.setPlaylist(instance, (ItemCollection) DaggerAppComponent.this.dataProvider.a());
      MaintainLyricActivityInjector.setPreferences(instance, DaggerAppComponent.this.sharedPreferencesProvider.a());
      return instance;
    }

    @Override
    public void a(MaintainLyricActivity arg) {
      injectMaintainLyricActivity(arg);
    }
  }

  /**
   * Requires c(activity) before b(), otherwise b throws IllegalStateException.
   */
  private final class SettingsActivitySubcomponentBuilderImpl extends SettingsActivitySubcomponent.SettingsActivitySubcomponentBuilder {
    private SettingsActivity seedInstance;

    @Override
    public void c(SettingsActivity arg) {
      d.b.f.a(arg);
      this.seedInstance = arg;
    }

    @Override
    public SettingsActivitySubcomponent b() {
      if (seedInstance == null) {
        throw new IllegalStateException(SettingsActivity.class.getCanonicalName() + " must be set");
      }
      return new SettingsActivitySubcomponentImpl(this);
    }
  }

  /**
   * a() is empty: SettingsActivity is listed in the activity map but receives no fields.
   */
  private final class SettingsActivitySubcomponentImpl implements SettingsActivitySubcomponent {
    private SettingsActivitySubcomponentImpl(SettingsActivitySubcomponentBuilderImpl builder) {
    }

    @Override
    public void a(SettingsActivity arg) {
    }
  }

  /**
   * Requires c(fragment) before b(). The seed is used only for that check.
   */
  private final class MainListFragmentSubcomponentBuilderImpl extends MainListFragmentSubcomponent.MainListFragmentSubcomponentBuilder {
    private MainListFragment seedInstance;

    @Override
    public void c(MainListFragment arg) {
      d.b.f.a(arg);
      this.seedInstance = arg;
    }

    @Override
    public MainListFragmentSubcomponent b() {
      if (seedInstance == null) {
        throw new IllegalStateException(MainListFragment.class.getCanonicalName() + " must be set");
      }
      return new MainListFragmentSubcomponentImpl(this);
    }
  }

  /**
   * Injects the fragment with its own LibraryStorage and the dataProvider object cast to
   * ItemCollection.
   */
  private final class MainListFragmentSubcomponentImpl implements MainListFragmentSubcomponent {
    private MainListFragmentSubcomponentImpl(MainListFragmentSubcomponentBuilderImpl builder) {
    }

    private FileEntryListing fileEntryListing() {
      return new FileEntryListing(DaggerAppComponent.this.contextProvider.a(), settingsStore(), filePlaylistRepository());
    }

    private FileEntryStore fileEntryStore() {
      return new FileEntryStore(DaggerAppComponent.this.contextProvider.a(), settingsStore());
    }

    private FilePlaylistNames filePlaylistNames() {
      return new FilePlaylistNames(DaggerAppComponent.this.contextProvider.a());
    }

    private FilePlaylistRepository filePlaylistRepository() {
      return new FilePlaylistRepository(DaggerAppComponent.this.contextProvider.a());
    }

    private SettingsStore settingsStore() {
      SettingsStore instance = SettingsStoreFactory.create(DaggerAppComponent.this.contextProvider.a());
      injectSettings(instance);
      return instance;
    }

    private LibraryStorage libraryStorage() {
      return new LibraryStorage(fileEntryStore(), fileEntryListing(), settingsStore(), filePlaylistNames(), filePlaylistRepository());
    }

    private SettingsStore injectSettings(SettingsStore instance) {
      SettingsInjector.setPreferences(instance, DaggerAppComponent.this.sharedPreferencesProvider.a());
      return instance;
    }

    private MainListFragment injectMainListFragment(MainListFragment instance) {
      MainListFragmentInjector.setLibrary(instance, libraryStorage());
      MainListFragmentInjector.setItems(instance, (ItemCollection) DaggerAppComponent.this.dataProvider.a());
      return instance;
    }

    @Override
    public void a(MainListFragment arg) {
      injectMainListFragment(arg);
    }
  }

  /**
   * Uses the same seed check as the other builders: b throws if c was never called.
   */
  private final class MaintainLyricFragmentSubcomponentBuilderImpl extends MaintainLyricFragmentSubcomponent.MaintainLyricFragmentSubcomponentBuilder {
    private MaintainLyricFragment seedInstance;

    @Override
    public void c(MaintainLyricFragment arg) {
      d.b.f.a(arg);
      this.seedInstance = arg;
    }

    @Override
    public MaintainLyricFragmentSubcomponent b() {
      if (seedInstance == null) {
        throw new IllegalStateException(MaintainLyricFragment.class.getCanonicalName() + " must be set");
      }
      return new MaintainLyricFragmentSubcomponentImpl(this);
    }
  }

  /**
   * Injects only a LibraryStorage. Its helper methods match the other subcomponents and build new
   * objects on every call.
   */
  private final class MaintainLyricFragmentSubcomponentImpl implements MaintainLyricFragmentSubcomponent {
    private MaintainLyricFragmentSubcomponentImpl(MaintainLyricFragmentSubcomponentBuilderImpl builder) {
    }

    private FileEntryListing fileEntryListing() {
      return new FileEntryListing(DaggerAppComponent.this.contextProvider.a(), settingsStore(), filePlaylistRepository());
    }

    private FileEntryStore fileEntryStore() {
      return new FileEntryStore(DaggerAppComponent.this.contextProvider.a(), settingsStore());
    }

    private FilePlaylistNames filePlaylistNames() {
      return new FilePlaylistNames(DaggerAppComponent.this.contextProvider.a());
    }

    private FilePlaylistRepository filePlaylistRepository() {
      return new FilePlaylistRepository(DaggerAppComponent.this.contextProvider.a());
    }

    private SettingsStore settingsStore() {
      SettingsStore instance = SettingsStoreFactory.create(DaggerAppComponent.this.contextProvider.a());
      injectSettings(instance);
      return instance;
    }

    private LibraryStorage libraryStorage() {
      return new LibraryStorage(fileEntryStore(), fileEntryListing(), settingsStore(), filePlaylistNames(), filePlaylistRepository());
    }

    private SettingsStore injectSettings(SettingsStore instance) {
      SettingsInjector.setPreferences(instance, DaggerAppComponent.this.sharedPreferencesProvider.a());
      return instance;
    }

    private MaintainLyricFragment injectMaintainLyricFragment(MaintainLyricFragment instance) {
      MaintainLyricFragmentInjector.setLibrary(instance, libraryStorage());
      return instance;
    }

    @Override
    public void a(MaintainLyricFragment arg) {
      injectMaintainLyricFragment(arg);
    }
  }
}
