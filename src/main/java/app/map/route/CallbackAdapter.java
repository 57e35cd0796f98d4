package app.map.route;

import w1.l.b.l;
import w1.l.c.i;

public final class CallbackAdapter implements u1.a.a.d.a {

    public final l action;

    public CallbackAdapter(l callback) {
        this.action = callback;
    }

    /**
     * Every value is passed straight to action.b. Nothing is returned to the caller.
     */
    @Override
    public final void a(Object obj) {
        i.b(this.action.b(obj), "invoke(...)");
    }
}
