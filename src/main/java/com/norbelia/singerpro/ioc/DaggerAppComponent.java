/*
 * Wires the app's object graph by hand. The builder takes the App, initialize creates one provider
 * per screen builder plus the shared providers, and inject hands the App two dispatching
 * injectors. When a screen is injected, the dispatching injector finds its class in the maps
 * below, gets a new subcomponent builder, seeds and builds it, and the subcomponent's inject
 * writes fields through that screen's static injector helpers. Context, SharedPreferences and the
 * SongQueue are cached once per component and shared, while storage objects are rebuilt on every
 * injection.
 */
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

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * These six fields become the values of activityInjectorMap and fragmentInjectorMap. They stay
   * null until initialize runs, so the map methods must not be called earlier.
   */
  private Provider<MainActivitySubcomponent.MainActivitySubcomponentBuilder> mainActivitySubcomponentBuilderProvider;

  private Provider<PrompterActivitySubcomponent.PrompterActivitySubcomponentBuilder> prompterActivitySubcomponentBuilderProvider;

  private Provider<MaintainLyricActivitySubcomponent.MaintainLyricActivitySubcomponentBuilder> maintainLyricActivitySubcomponentBuilderProvider;

  private Provider<SettingsActivitySubcomponent.SettingsActivitySubcomponentBuilder> settingsActivitySubcomponentBuilderProvider;

  private Provider<MainListFragmentSubcomponent.MainListFragmentSubcomponentBuilder> mainListFragmentSubcomponentBuilderProvider;

  private Provider<MaintainLyricFragmentSubcomponent.MaintainLyricFragmentSubcomponentBuilder> maintainLyricFragmentSubcomponentBuilderProvider;

  /**
   * Wraps the single App given to the builder, and the context and preferences factories ask it
   * for that App.
   */
  private Provider<App> applicationProvider;

  /**
   * Holds the one SongQueue that the prompter, the lyric-maintenance activity and the main list
   * fragment all receive.
   */
  private Provider<SongQueue> dataProvider;

  /**
   * Cached, so the first get calls AppModule.provideContext and every later get returns that same
   * App.
   */
  private Provider<Context> contextProvider;

  /**
   * Cached like contextProvider, so every screen and every SettingsStore receives the same
   * SharedPreferences object.
   */
  private Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Instances come only from DaggerAppComponentBuilder.build, which has already checked the App
   * and supplied an AppModule.
   */
  private DaggerAppComponent(DaggerAppComponentBuilder builder) {
    initialize(builder);
  }

  /**
   * Entry point used by App.onCreate, where the returned builder needs application(...) before
   * build().
   */
  public static AppComponent.AppComponentBuilder builder() {
    return new DaggerAppComponentBuilder();
  }

  private DispatchingAndroidInjector<Activity> activityInjector() {
    // A new dispatching injector is built on each call. The class-name map is empty, so lookups go
    // only through the Class-keyed map.
    return DispatchingAndroidInjector_Factory.newInstance(activityInjectorMap(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  private DispatchingAndroidInjector<Fragment> fragmentInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(fragmentInjectorMap(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * The capacity of 4 matches the four activity entries. Calling inject on the dispatching
   * injector for an activity class absent here fails with IllegalArgumentException.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activityInjectorMap() {
    MapBuilder mapBuilder = MapBuilder.newMapBuilder(4);
    mapBuilder.put(MainActivity.class, mainActivitySubcomponentBuilderProvider);
    mapBuilder.put(PrompterActivity.class, prompterActivitySubcomponentBuilderProvider);
    mapBuilder.put(MaintainLyricActivity.class, maintainLyricActivitySubcomponentBuilderProvider);
    mapBuilder.put(SettingsActivity.class, settingsActivitySubcomponentBuilderProvider);
    return mapBuilder.build();
  }

  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorMap() {
    // Same scheme for the two fragment types, and this map is rebuilt each time fragmentInjector
    // runs.
    MapBuilder mapBuilder = MapBuilder.newMapBuilder(2);
    mapBuilder.put(MainListFragment.class, mainListFragmentSubcomponentBuilderProvider);
    mapBuilder.put(MaintainLyricFragment.class, maintainLyricFragmentSubcomponentBuilderProvider);
    return mapBuilder.build();
  }

  /**
   * The six builder providers return a fresh builder on every get() call, so no subcomponent or seed
   * instance is shared between two screens.
   */
  private void initialize(final DaggerAppComponentBuilder builder) {
    this.mainActivitySubcomponentBuilderProvider = new Provider<MainActivitySubcomponent.MainActivitySubcomponentBuilder>() {
      @Override
      public MainActivitySubcomponent.MainActivitySubcomponentBuilder get() {
        // The dispatching injector calls create on this builder, which runs seedInstance and then
        // build for the one screen being injected.
        return new MainActivitySubcomponentBuilderImpl();
      }
    };
    this.prompterActivitySubcomponentBuilderProvider = new Provider<PrompterActivitySubcomponent.PrompterActivitySubcomponentBuilder>() {
      @Override
      public PrompterActivitySubcomponent.PrompterActivitySubcomponentBuilder get() {
        return new PrompterActivitySubcomponentBuilderImpl();
      }
    };
    this.maintainLyricActivitySubcomponentBuilderProvider = new Provider<MaintainLyricActivitySubcomponent.MaintainLyricActivitySubcomponentBuilder>() {
      @Override
      public MaintainLyricActivitySubcomponent.MaintainLyricActivitySubcomponentBuilder get() {
        return new MaintainLyricActivitySubcomponentBuilderImpl();
      }
    };
    this.settingsActivitySubcomponentBuilderProvider = new Provider<SettingsActivitySubcomponent.SettingsActivitySubcomponentBuilder>() {
      @Override
      public SettingsActivitySubcomponent.SettingsActivitySubcomponentBuilder get() {
        return new SettingsActivitySubcomponentBuilderImpl();
      }
    };
    this.mainListFragmentSubcomponentBuilderProvider = new Provider<MainListFragmentSubcomponent.MainListFragmentSubcomponentBuilder>() {
      @Override
      public MainListFragmentSubcomponent.MainListFragmentSubcomponentBuilder get() {
        return new MainListFragmentSubcomponentBuilderImpl();
      }
    };
    this.maintainLyricFragmentSubcomponentBuilderProvider = new Provider<MaintainLyricFragmentSubcomponent.MaintainLyricFragmentSubcomponentBuilder>() {
      @Override
      public MaintainLyricFragmentSubcomponent.MaintainLyricFragmentSubcomponentBuilder get() {
        return new MaintainLyricFragmentSubcomponentBuilderImpl();
      }
    };
    // The order matters: applicationProvider must be assigned before the two factories below
    // capture it, or they would hold null and fail on their first get.
    this.applicationProvider = InstanceFactory.create(builder.application);
    // DoubleCheck caches the first result, so provideContext runs once. builder.appModule is not
    // null here because build filled it in.
    this.contextProvider = DoubleCheck.provider(ContextProvider.create(builder.appModule, this.applicationProvider));
    // The preferences are looked up on the first get, not here, and that object is then reused.
    this.sharedPreferencesProvider = DoubleCheck.provider(SharedPreferencesProvider.create(builder.appModule, this.applicationProvider));
    // SongQueueFactory.getInstance() supplies the underlying provider, and DoubleCheck turns it
    // into a single SongQueue for this component.
    this.dataProvider = DoubleCheck.provider(SongQueueFactory.getInstance());
  }

  @Override
  public void inject(App application) {
    // If this is called again, injectApp builds new dispatching injectors and replaces the ones
    // already on the App.
    injectApp(application);
  }

  private App injectApp(App instance) {
    // The injectors go through AppInjector because App has no setters of its own for these
    // package-private fields.
    AppInjector.setActivityInjector(instance, activityInjector());
    AppInjector.setFragmentInjector(instance, fragmentInjector());
    return instance;
  }

  /**
   * Collects a required App and an AppModule that build supplies by default, and refuses to build
   * a component without an App.
   */
  private static final class DaggerAppComponentBuilder implements AppComponent.AppComponentBuilder {
    /**
     * This builder has no setter for it, so build always replaces the null with a new AppModule.
     */
    private AppModule appModule;

    private App application;

    @Override
    public AppComponent build() {
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      // Example: builder().build() without application(...) throws IllegalStateException naming
      // App.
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
      // A null App is rejected here with NullPointerException, so build's check only catches the
      // case where application was never called.
      Preconditions.checkNotNull(application);
      this.application = application;
      return this;
    }
  }

  /**
   * Keeps the activity from seedInstance only so that build can refuse to build without it. The
   * subcomponent constructor ignores the builder.
   */
  private final class MainActivitySubcomponentBuilderImpl extends MainActivitySubcomponent.MainActivitySubcomponentBuilder {
    private MainActivity seedInstance;

    @Override
    public void seedInstance(MainActivity arg) {
      // Rejecting null here means build's check fires only when seedInstance was never called.
      Preconditions.checkNotNull(arg);
      this.seedInstance = arg;
    }

    @Override
    public MainActivitySubcomponent build() {
      // The dispatching path always seeds first, so this throws only if build is called directly
      // on an unseeded builder.
      if (seedInstance == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainActivitySubcomponentImpl(this);
    }
  }

  /**
   * Each helper below constructs new objects on every call, taking only Context and
   * SharedPreferences from the parent's cached providers.
   */
  private final class MainActivitySubcomponentImpl implements MainActivitySubcomponent {
    private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilderImpl builder) {
    }

    private FileEntryListing fileEntryListing() {
      // This calls settingsStore and filePlaylistRepository, so each listing gets its own new
      // SettingsStore and repository.
      return new FileEntryListing(DaggerAppComponent.this.contextProvider.get(), settingsStore(), filePlaylistRepository());
    }

    private FileEntryStore fileEntryStore() {
      return new FileEntryStore(DaggerAppComponent.this.contextProvider.get(), settingsStore());
    }

    private FilePlaylistNames filePlaylistNames() {
      return new FilePlaylistNames(DaggerAppComponent.this.contextProvider.get());
    }

    private FilePlaylistRepository filePlaylistRepository() {
      return new FilePlaylistRepository(DaggerAppComponent.this.contextProvider.get());
    }

    private SettingsStore settingsStore() {
      // The store is created with the Context, then receives the shared SharedPreferences before
      // it is returned, so callers never get a store without preferences.
      SettingsStore instance = SettingsStoreFactory.create(DaggerAppComponent.this.contextProvider.get());
      injectSettings(instance);
      return instance;
    }

    private LibraryStorage libraryStorage() {
      // One call creates three SettingsStore instances (through fileEntryStore, fileEntryListing
      // and the direct call) and two FilePlaylistRepository instances (through fileEntryListing
      // and the direct call), all backed by the same Context and SharedPreferences.
      return new LibraryStorage(fileEntryStore(), fileEntryListing(), settingsStore(), filePlaylistNames(), filePlaylistRepository());
    }

    private SettingsStore injectSettings(SettingsStore instance) {
      SettingsInjector.setPreferences(instance, DaggerAppComponent.this.sharedPreferencesProvider.get());
      return instance;
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      // Each injection builds a new LibraryStorage graph and a new BluetoothSupport, so two
      // MainActivity instances share neither.
      MainActivityInjector.setLyricLoader(instance, libraryStorage());
      MainActivityInjector.setBluetoothSupport(instance, new BluetoothSupport());
      return instance;
    }

    @Override
    public void inject(MainActivity arg) {
      injectMainActivity(arg);
    }
  }

  /**
   * This follows the main activity builder: seedInstance stores the seed, and build throws
   * IllegalStateException if it is still null.
   */
  private final class PrompterActivitySubcomponentBuilderImpl extends PrompterActivitySubcomponent.PrompterActivitySubcomponentBuilder {
    private PrompterActivity seedInstance;

    @Override
    public void seedInstance(PrompterActivity arg) {
      Preconditions.checkNotNull(arg);
      this.seedInstance = arg;
    }

    @Override
    public PrompterActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(PrompterActivity.class.getCanonicalName() + " must be set");
      }
      return new PrompterActivitySubcomponentImpl(this);
    }
  }

  /**
   * The storage helpers match those of the main activity's subcomponent, and only the inject step
   * differs.
   */
  private final class PrompterActivitySubcomponentImpl implements PrompterActivitySubcomponent {
    private PrompterActivitySubcomponentImpl(PrompterActivitySubcomponentBuilderImpl builder) {
    }

    private FileEntryListing fileEntryListing() {
      return new FileEntryListing(DaggerAppComponent.this.contextProvider.get(), settingsStore(), filePlaylistRepository());
    }

    private FileEntryStore fileEntryStore() {
      return new FileEntryStore(DaggerAppComponent.this.contextProvider.get(), settingsStore());
    }

    private FilePlaylistNames filePlaylistNames() {
      return new FilePlaylistNames(DaggerAppComponent.this.contextProvider.get());
    }

    private FilePlaylistRepository filePlaylistRepository() {
      return new FilePlaylistRepository(DaggerAppComponent.this.contextProvider.get());
    }

    private SettingsStore settingsStore() {
      SettingsStore instance = SettingsStoreFactory.create(DaggerAppComponent.this.contextProvider.get());
      injectSettings(instance);
      return instance;
    }

    private LibraryStorage libraryStorage() {
      return new LibraryStorage(fileEntryStore(), fileEntryListing(), settingsStore(), filePlaylistNames(), filePlaylistRepository());
    }

    private SettingsStore injectSettings(SettingsStore instance) {
      SettingsInjector.setPreferences(instance, DaggerAppComponent.this.sharedPreferencesProvider.get());
      return instance;
    }

    private PrompterActivity injectPrompterActivity(PrompterActivity instance) {
      // The prompter receives the shared SharedPreferences, the single SongQueue cast to
      // ItemCollection, and a new LibraryStorage through setPlayer.
      PrompterInjector.setPreferences(instance, DaggerAppComponent.this.sharedPreferencesProvider.get());
      PrompterInjector.setEngine(instance, (ItemCollection) DaggerAppComponent.this.dataProvider.get());
      PrompterInjector.setPlayer(instance, libraryStorage());
      return instance;
    }

    @Override
    public void inject(PrompterActivity arg) {
      injectPrompterActivity(arg);
    }
  }

  /**
   * Requires seedInstance(activity) before build(), like the other builders.
   */
  private final class MaintainLyricActivitySubcomponentBuilderImpl extends MaintainLyricActivitySubcomponent.MaintainLyricActivitySubcomponentBuilder {
    private MaintainLyricActivity seedInstance;

    @Override
    public void seedInstance(MaintainLyricActivity arg) {
      Preconditions.checkNotNull(arg);
      this.seedInstance = arg;
    }

    @Override
    public MaintainLyricActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MaintainLyricActivity.class.getCanonicalName() + " must be set");
      }
      return new MaintainLyricActivitySubcomponentImpl(this);
    }
  }

  /**
   * This subcomponent builds no storage objects, and its injection uses only the two cached parent
   * providers.
   */
  private final class MaintainLyricActivitySubcomponentImpl implements MaintainLyricActivitySubcomponent {
    private MaintainLyricActivitySubcomponentImpl(MaintainLyricActivitySubcomponentBuilderImpl builder) {
    }

    private MaintainLyricActivity injectMaintainLyricActivity(MaintainLyricActivity instance) {
      // This is the same SongQueue object that the prompter and the main list fragment receive.
      MaintainLyricActivityInjector.setPlaylist(instance, (ItemCollection) DaggerAppComponent.this.dataProvider.get());
      MaintainLyricActivityInjector.setPreferences(instance, DaggerAppComponent.this.sharedPreferencesProvider.get());
      return instance;
    }

    @Override
    public void inject(MaintainLyricActivity arg) {
      injectMaintainLyricActivity(arg);
    }
  }

  /**
   * Requires seedInstance(activity) before build(), otherwise build throws IllegalStateException.
   */
  private final class SettingsActivitySubcomponentBuilderImpl extends SettingsActivitySubcomponent.SettingsActivitySubcomponentBuilder {
    private SettingsActivity seedInstance;

    @Override
    public void seedInstance(SettingsActivity arg) {
      Preconditions.checkNotNull(arg);
      this.seedInstance = arg;
    }

    @Override
    public SettingsActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SettingsActivity.class.getCanonicalName() + " must be set");
      }
      return new SettingsActivitySubcomponentImpl(this);
    }
  }

  /**
   * inject is empty: SettingsActivity is listed in the activity map but receives no fields.
   */
  private final class SettingsActivitySubcomponentImpl implements SettingsActivitySubcomponent {
    private SettingsActivitySubcomponentImpl(SettingsActivitySubcomponentBuilderImpl builder) {
    }

    @Override
    public void inject(SettingsActivity arg) {
    }
  }

  /**
   * Requires seedInstance(fragment) before build(). The seed is used only for that check.
   */
  private final class MainListFragmentSubcomponentBuilderImpl extends MainListFragmentSubcomponent.MainListFragmentSubcomponentBuilder {
    private MainListFragment seedInstance;

    @Override
    public void seedInstance(MainListFragment arg) {
      Preconditions.checkNotNull(arg);
      this.seedInstance = arg;
    }

    @Override
    public MainListFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MainListFragment.class.getCanonicalName() + " must be set");
      }
      return new MainListFragmentSubcomponentImpl(this);
    }
  }

  /**
   * Each injection of the list fragment builds its own LibraryStorage graph, just as the activity
   * subcomponents do.
   */
  private final class MainListFragmentSubcomponentImpl implements MainListFragmentSubcomponent {
    private MainListFragmentSubcomponentImpl(MainListFragmentSubcomponentBuilderImpl builder) {
    }

    private FileEntryListing fileEntryListing() {
      return new FileEntryListing(DaggerAppComponent.this.contextProvider.get(), settingsStore(), filePlaylistRepository());
    }

    private FileEntryStore fileEntryStore() {
      return new FileEntryStore(DaggerAppComponent.this.contextProvider.get(), settingsStore());
    }

    private FilePlaylistNames filePlaylistNames() {
      return new FilePlaylistNames(DaggerAppComponent.this.contextProvider.get());
    }

    private FilePlaylistRepository filePlaylistRepository() {
      return new FilePlaylistRepository(DaggerAppComponent.this.contextProvider.get());
    }

    private SettingsStore settingsStore() {
      SettingsStore instance = SettingsStoreFactory.create(DaggerAppComponent.this.contextProvider.get());
      injectSettings(instance);
      return instance;
    }

    private LibraryStorage libraryStorage() {
      return new LibraryStorage(fileEntryStore(), fileEntryListing(), settingsStore(), filePlaylistNames(), filePlaylistRepository());
    }

    private SettingsStore injectSettings(SettingsStore instance) {
      SettingsInjector.setPreferences(instance, DaggerAppComponent.this.sharedPreferencesProvider.get());
      return instance;
    }

    private MainListFragment injectMainListFragment(MainListFragment instance) {
      MainListFragmentInjector.setLibrary(instance, libraryStorage());
      // The list gets a new LibraryStorage but the shared SongQueue, the same object passed to the
      // prompter and the lyric-maintenance activity.
      MainListFragmentInjector.setItems(instance, (ItemCollection) DaggerAppComponent.this.dataProvider.get());
      return instance;
    }

    @Override
    public void inject(MainListFragment arg) {
      injectMainListFragment(arg);
    }
  }

  /**
   * Uses the same seed check as the other builders: build throws if seedInstance was never called.
   */
  private final class MaintainLyricFragmentSubcomponentBuilderImpl extends MaintainLyricFragmentSubcomponent.MaintainLyricFragmentSubcomponentBuilder {
    private MaintainLyricFragment seedInstance;

    @Override
    public void seedInstance(MaintainLyricFragment arg) {
      Preconditions.checkNotNull(arg);
      this.seedInstance = arg;
    }

    @Override
    public MaintainLyricFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MaintainLyricFragment.class.getCanonicalName() + " must be set");
      }
      return new MaintainLyricFragmentSubcomponentImpl(this);
    }
  }

  /**
   * The storage helpers are repeated so this fragment gets its own LibraryStorage.
   */
  private final class MaintainLyricFragmentSubcomponentImpl implements MaintainLyricFragmentSubcomponent {
    private MaintainLyricFragmentSubcomponentImpl(MaintainLyricFragmentSubcomponentBuilderImpl builder) {
    }

    private FileEntryListing fileEntryListing() {
      return new FileEntryListing(DaggerAppComponent.this.contextProvider.get(), settingsStore(), filePlaylistRepository());
    }

    private FileEntryStore fileEntryStore() {
      return new FileEntryStore(DaggerAppComponent.this.contextProvider.get(), settingsStore());
    }

    private FilePlaylistNames filePlaylistNames() {
      return new FilePlaylistNames(DaggerAppComponent.this.contextProvider.get());
    }

    private FilePlaylistRepository filePlaylistRepository() {
      return new FilePlaylistRepository(DaggerAppComponent.this.contextProvider.get());
    }

    private SettingsStore settingsStore() {
      SettingsStore instance = SettingsStoreFactory.create(DaggerAppComponent.this.contextProvider.get());
      injectSettings(instance);
      return instance;
    }

    private LibraryStorage libraryStorage() {
      return new LibraryStorage(fileEntryStore(), fileEntryListing(), settingsStore(), filePlaylistNames(), filePlaylistRepository());
    }

    private SettingsStore injectSettings(SettingsStore instance) {
      SettingsInjector.setPreferences(instance, DaggerAppComponent.this.sharedPreferencesProvider.get());
      return instance;
    }

    private MaintainLyricFragment injectMaintainLyricFragment(MaintainLyricFragment instance) {
      // Only the library is set. The fragment gets no SongQueue, and it reaches the shared
      // preferences only through the SettingsStore objects inside LibraryStorage.
      MaintainLyricFragmentInjector.setLibrary(instance, libraryStorage());
      return instance;
    }

    @Override
    public void inject(MaintainLyricFragment arg) {
      injectMaintainLyricFragment(arg);
    }
  }
}
