/*
 * Root injector contract: the builder takes the App, then inject fills its injectors.
 */
package com.norbelia.singerpro.ioc;

public interface AppComponent {

    void inject(App application);

    interface AppComponentBuilder {
        AppComponent build();

        AppComponentBuilder application(App application);
    }
}
