package commoninjection

import dagger.Module
import dagger.Provides
import viewstate.Session
import viewstate.SessionStore
import viewstate.ViewStateReader
import viewstate.ViewStateWriter

/** The states screens hand each other, read and written by view class. */
@Module
class CommonActivityModule {

    @Provides
    fun provideSession(reader: ViewStateReader): Session = Session(reader)

    @Provides
    fun provideSessionStore(writer: ViewStateWriter): SessionStore = SessionStore(writer)
}
