/*
 * Accepts an event with its transport context and reports the outcome through the callback.
 */
package app.scheduling;

import s7.a_2;

import u3.h_2;

public interface Dispatcher {
    void dispatch(h_2 context, u3.e_2 event, a_2 callback);
}
