/*
 * Provider that builds a new QuestionFactory over the stored app component each time get() is
 * called.
 */
package app.di.factory;

public class QuestionFactoryProvider implements javax.inject.Provider {
    public final AppComponent appComponent;
    public QuestionFactoryProvider(AppComponent appComponent) {
        super();
        this.appComponent = appComponent;
    }

    @Override
    public Object get(){
        return new QuestionFactory(appComponent, null);
    }
}
