/*
 * Serves many callback and provider interfaces from one class. Each method casts the shared
 * payload field to the type it needs, so an instance works only through the methods that match
 * what it was built with. The one-argument constructor makes a deque when kind is 14 and a yb2
 * otherwise, while the two-argument one takes the payload as given.
 */
package app.scheduling;

import android.content.Context;
import android.util.Base64;
import android.util.JsonWriter;
import android.view.View;
import android.view.ViewParent;

import g5.aj;
import g5.bh1;
import g5.bn0;
import g5.c50;
import g5.c52;
import g5.fc0;
import g5.g32;
import g5.gh1;
import g5.gk;
import g5.hh1;
import g5.hk;
import g5.i02;
import g5.i70;
import g5.ip1;
import g5.jl0;
import g5.jw;
import g5.k70;
import g5.kp1;
import g5.l70;
import g5.mj0;
import g5.p21;
import g5.rp1;
import g5.rx1;
import g5.tb1;
import g5.ug1;
import g5.uh1;
import g5.ul;
import g5.uo1;
import g5.vk;
import g5.w70;
import g5.x30;
import g5.yb2;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Objects;
import java.util.Set;

import javax.inject.Provider;

import org.json.JSONObject;

public final class TaggedHandler implements Provider, h4.b_2, m4.b_2, p3.c_2, p3.d_2, o4.b_2, k70, ip1, bn0, fc0, aj, uo1, tb1, hh1, p21 {
    /**
     * Set once. It picks the initial payload in the one-argument constructor and the branch taken
     * by g().
     */
    public final int kind;
    /**
     * Its runtime type must match the method used: ArrayDeque for appendRope, byte[] for c, hh1
     * for f, Provider for get, mj0 for l and u, w70 for zza_3, vk for h, and a per-kind type in
     * g(). A mismatch throws ClassCastException.
     */
    public Object payload;

    public TaggedHandler(int kind) {
        this.kind = kind;
        if (kind != 14) {
            this.payload = new yb2();
        } else {
            this.payload = new ArrayDeque();
        }
    }

    // Pushes the rope onto the stack, merging smaller neighbours so depths stay balanced
    public void appendRope(rx1 rope) {
        if (rope.r()) {
            int ropeSize = rope.n();
            // A hit gives the index directly. A miss, say -5 for insertion point 4, is turned by
            // the two steps below into 3, the index of the last table entry smaller than the size.
            int depth = Arrays.binarySearch(i02.A, ropeSize);
            if (depth < 0) {
                ++depth;
                depth = -depth - 1;
            }
            int binEnd = i02.R(depth + 1);
            // If the stack is empty or its top has a size of at least R(depth + 1), the new piece
            // is pushed without merging.
            if (((ArrayDeque)this.payload).isEmpty() || ((rx1)((ArrayDeque)this.payload).peek()).n() >= binEnd) {
                ((ArrayDeque)this.payload).push(rope);
                return;
            }
            int binStart = i02.R(depth);
            rx1 poppedLeft = (rx1)((ArrayDeque)this.payload).pop();
            // Earlier pieces shorter than R(depth) are folded in on the left, with older pieces
            // going further left, so the bytes stay in append order.
            while (!((ArrayDeque)this.payload).isEmpty() && ((rx1)((ArrayDeque)this.payload).peek()).n() < binStart) {
                rx1 popped = (rx1)((ArrayDeque)this.payload).pop();
                poppedLeft = new i02(popped, poppedLeft);
            }
            i02 merged = new i02(poppedLeft, rope);
            // The merged piece keeps absorbing older pieces while the top is shorter than R of its
            // own depth plus one, with its size taken from its v.
            while (!((ArrayDeque)this.payload).isEmpty()) {
                int mergedDepth = Arrays.binarySearch(i02.A, merged.v);
                if (mergedDepth < 0) {
                    ++mergedDepth;
                    mergedDepth = -mergedDepth - 1;
                }
                int mergedBinEnd = i02.R(mergedDepth + 1);
                if (((rx1)((ArrayDeque)this.payload).peek()).n() >= mergedBinEnd) {
                    break;
                }
                rx1 left = (rx1)((ArrayDeque)this.payload).pop();
                merged = new i02(left, merged);
            }
            ((ArrayDeque)this.payload).push(merged);
        } else if (rope instanceof i02) {
            i02 concat = (i02)rope;
            // A concatenation without r() is split, and its two parts are appended left first;
            // this recurses down to pieces with r().
            this.appendRope(concat.w);
            this.appendRope(concat.x);
        } else {
            String ropeClass = String.valueOf(rope.getClass());
            throw new IllegalArgumentException("Has a new type of ByteString been created? Found " + ropeClass);
        }
    }

    /**
     * Writes a params object holding the body inline when it is short, or otherwise only the value
     * i70.b derives from the Base64 text, and always the raw byte length.
     */
    @Override
    public final void c(JsonWriter writer) throws IOException {
        byte[] bytes = (byte[])this.payload;
        Object marker = l70.b;
        writer.name("params").beginObject();
        int length = bytes.length;
        String encoded = Base64.encodeToString(bytes, Base64.DEFAULT);
        // The threshold counts raw bytes, not Base64 characters: 9,999 bytes go inline and 10,000
        // do not. If i70.b returns null, the body is left out entirely.
        if (length < 10000) {
            writer.name("body").value(encoded);
        } else {
            String sha256Value = i70.b(encoded);
            if (sha256Value != null) {
                writer.name("bodydigest").value(sha256Value);
            }
        }
        writer.name("bodylength").value(length);
        writer.endObject();
    }

    @Override
    public final JSONObject e(View view) {
        throw null;
    }

    /**
     * Collects the distinct root views of the registered views that are attached, shown and not
     * under any fully transparent view. It orders them by elevation and passes each one, with the
     * payload handler and json, to the visitor.
     */
    @Override
    public final void f(View view, JSONObject json, gh1 visitor, boolean flag) {
        ArrayList roots = new ArrayList();
        bh1 registry = bh1.c;
        // With no registry, no roots are found and the visitor is never called.
        if (registry != null) {
            Collection<ug1> views = registry.a();
            IdentityHashMap seenRoots = new IdentityHashMap(views.size() * 2 + 3);

            view:
            for (ug1 presentedView : views) {
                View currentView = presentedView.e();
                if (currentView != null && currentView.isAttachedToWindow() && currentView.isShown()) {
                    View ancestor = currentView;

                    // The walk starts at the view itself, so a view with alpha 0 is skipped too.
                    // Reaching a parent that is not a View ends the walk and counts the view as
                    // visible.
                    do {
                        if (ancestor == null) {
                            View decorView = currentView.getRootView();
                            if (decorView != null && !seenRoots.containsKey(decorView)) {
                                seenRoots.put(decorView, decorView);
                                float rootZ = decorView.getZ();
                                int insertAt = roots.size();

                                // Keep the list ordered by elevation
                                while (insertAt > 0) {
                                    int previousIndex = insertAt - 1;
                                    Object previous = roots.get(previousIndex);
                                    // Insertion stops at the first earlier root whose Z is not
                                    // greater. Roots with equal Z therefore keep their discovery
                                    // order, and the list runs from lowest to highest Z.
                                    if (!(((View)previous).getZ() > rootZ)) {
                                        break;
                                    }

                                    insertAt = previousIndex;
                                }

                                roots.add(insertAt, decorView);
                            }
                            continue view;
                        }
                        // Skip views hidden by a fully transparent ancestor
                        if (ancestor.getAlpha() == 0.0F) {
                            continue view;
                        }

                        ViewParent parent = ancestor.getParent();
                        if (parent instanceof View) {
                            ancestor = (View)parent;
                        } else {
                            ancestor = null;
                        }
                    } while (true);
                }
            }
        }

        int count = roots.size();
        for(int i = 0; i < count; ++i) {
            View root = (View)roots.get(i);
            hh1 handler = (hh1)this.payload;
            ((uh1)visitor).a(root, handler, json);
        }
    }

    /**
     * Passes the payload to the target in the form kind asks for: as a Context for kind 8, as a ul
     * for 12, and as the v field of a g32 for 15. Any other kind only casts the target to c52,
     * which throws if it is not one.
     */
    @Override
    public final void g(Object o) {
        Object selection;
        switch (kind) {
            case 8:
                selection = payload;
                ((jl0)o).d((Context) selection);
                return;
            case 12:
                selection = payload;
                ((c50)o).s((ul)selection);
                return;
            case 15:
                selection = payload;
                ((jw)o).r0(((g32)selection).v);
                return;
            default:
                c52 target = (c52)o;
                return;
        }
    }

    /**
     * Builds one config per priority using the clock from the payload provider. DEFAULT gets
     * 30,000 and 86,400,000 through b and c, HIGHEST gets 1,000 and 86,400,000, and VERY_LOW gets
     * 86,400,000 for both plus the flags NETWORK_UNMETERED and DEVICE_IDLE.
     */
    @Override
    public final Object get() {
        Provider clockProvider = (Provider)this.payload;
        b4.a_2 clock   = (b4.a_2)clockProvider.get();
        HashMap<r3.b_2, y3.f_2.a_2> configs = new HashMap<>();
        r3.b_2 defaultPriority = r3.b_2.DEFAULT;
        y3.f_2.a_2.a_3 regularWindow = y3.f_2.a_2.a();
        regularWindow.b(30000L);
        regularWindow.c(86400000L);
        configs.put(defaultPriority, regularWindow.a());
        r3.b_2 highestPriority = r3.b_2.HIGHEST;
        y3.f_2.a_2.a_3 fastWindow = y3.f_2.a_2.a();
        fastWindow.b(1000L);
        fastWindow.c(86400000L);
        configs.put(highestPriority, fastWindow.a());
        r3.b_2 veryLowPriority = r3.b_2.VERY_LOW;
        y3.f_2.b_2[] flagValues = {y3.f_2.b_2.NETWORK_UNMETERED, y3.f_2.b_2.DEVICE_IDLE};
        y3.f_2.a_2.a_3 delayedWindow = y3.f_2.a_2.a();
        delayedWindow.b(86400000L);
        delayedWindow.c(86400000L);
        Set flags = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(flagValues)));
        y3.c_2.b_2 delayedBuilder = (y3.c_2.b_2)delayedWindow;
        Objects.requireNonNull(flags, "Null flags");
        delayedBuilder.c = flags;
        configs.put(veryLowPriority, delayedBuilder.a());
        Objects.requireNonNull(clock, "missing required property: clock");
        // Passes only when the three keys cover every constant of r3.b_2; with a fourth constant,
        // every call would throw.
        if (configs.keySet().size() < r3.b_2.values().length) {
            throw new IllegalStateException("Not all priorities have been configured");
        }
        return new y3.b_2(clock, configs);
    }

    @Override
    public final rp1 zza() {
        rp1 result = kp1.D(null);
        return result;
    }

    /**
     * Success and failure set component.f through F0, with true and false respectively.
     */
    @Override
    public final void l(Object value) {
        x30 callbackResult   = (x30)value;
        mj0 component  = (mj0)this.payload;
        component.f.F0(true);
    }

    @Override
    public final void u(Throwable error) {
        mj0 component  = (mj0)this.payload;
        component.f.F0(false);
    }

    @Override
    public final void zza_3() {
        w70 handler   = (w70)this.payload;
        handler.a(handler.u);
    }

    public TaggedHandler(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void h(gk message) {
        vk header = (vk)this.payload;
        // Because v is cleared right after, q() runs at most once per message before message.u is
        // read.
        if (message.v) {
            message.q();
            message.v = false;
        }
        hk.G(message.u, header);
    }
}
