/*
 * Turns incoming binder transactions into calls on service methods named a through k, which this
 * class calls but does not define. The numeric transaction code picks the case. Each case reads
 * its arguments from the parcel in a fixed order: up to three strings, at most one parcelable
 * value obtained through bc.a, and then always a strong binder for the callbacks object. That
 * binder becomes a da, either through a same-process lookup or by wrapping it in a new dc. The
 * arguments and the da then go straight to the matching overload. Only a no-exception marker is
 * written to the reply, and unrecognized codes return false.
 */
package com.google.firebase.auth.a.a;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.g.ab;
import com.google.android.gms.internal.g.ac;
import com.google.android.gms.internal.g.ae;
import com.google.android.gms.internal.g.ag;
import com.google.android.gms.internal.g.ai;
import com.google.android.gms.internal.g.ak;
import com.google.android.gms.internal.g.am;
import com.google.android.gms.internal.g.ao;
import com.google.android.gms.internal.g.aq;
import com.google.android.gms.internal.g.as;
import com.google.android.gms.internal.g.au;
import com.google.android.gms.internal.g.aw;
import com.google.android.gms.internal.g.ay;
import com.google.android.gms.internal.g.ba;
import com.google.android.gms.internal.g.bc;
import com.google.android.gms.internal.g.bd;
import com.google.android.gms.internal.g.bf;
import com.google.android.gms.internal.g.bh;
import com.google.android.gms.internal.g.cn;
import com.google.android.gms.internal.g.cv;
import com.google.android.gms.internal.g.h;
import com.google.android.gms.internal.g.j;
import com.google.android.gms.internal.g.l;
import com.google.android.gms.internal.g.n;
import com.google.android.gms.internal.g.p;
import com.google.android.gms.internal.g.r;
import com.google.android.gms.internal.g.t;
import com.google.android.gms.internal.g.v;
import com.google.android.gms.internal.g.x;
import com.google.android.gms.internal.g.z;
import com.google.firebase.auth.al;
import com.google.firebase.auth.b_2;
import com.google.firebase.auth.f;

/**
 * Abstract because the dispatch method calls service methods it does not implement, so a concrete
 * subclass has to supply them. The case numbers and the order of reads in each case have to stay
 * in step with whatever writes these transactions, because a parcel has no field names and is read
 * strictly by position.
 */
public abstract class df extends ab implements de {
    /**
     * Takes no arguments; the only setup is handing a descriptor string to the ab constructor.
     */
    public df() {
        // This is the service's own descriptor, which differs from the callbacks descriptor used
        // in every queryLocalInterface call below, so the two strings must not be swapped when
        // editing either one.
        super("com.google.firebase.auth.api.internal.IFirebaseAuthService");
    }

    // Dispatches an incoming binder transaction by its code to the matching service method.
    @Override
    protected final boolean a(int code, Parcel parcel, Parcel reply, int flags) {
        // Starts null and stays null whenever the sender wrote a null binder, because the lookup
        // block is then skipped and the service method gets a null callbacks argument. Only one
        // case runs per call, so a value assigned for one code can never reach another.
        da firebaseAuthCallbacks = null;
        // Scratch slot for the result of queryLocalInterface; each case writes it and reads it
        // back right away, and no case reads a value left by another.
        IInterface localInterface;
        // Handled codes are spread over five nested switches: 1 to 29 here, then 101 to 109, 111
        // to 117, 119 to 124 and 126 to 129 in the successive default branches. For example, code
        // 118 misses this switch and the next two, reaches the fourth, matches none of 119 to 124,
        // falls into the fifth, matches none of 126 to 129 and returns false without reading the
        // parcel. The same path applies to 0, 30, 100, 110, 125 and 130.
        switch (code) {
            // One string, then the callbacks binder. Parcel reads are positional, so the sender
            // must write the string first; swapping these two reads would misinterpret both
            // values.
            case 1: {
                // readString can yield null if the sender wrote a null string; the value goes on
                // to the service method unchanged.
                String value = parcel.readString();
                // Returns null when the sender wrote a null binder, which leaves the callbacks
                // argument null.
                IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    // queryLocalInterface returns the IInterface attached under this exact
                    // descriptor when the binder object lives in this process, and null otherwise.
                    localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    // A null lookup result, or a local object of some other type, fails this test,
                    // so both cases take the wrapping branch.
                    if (localInterface instanceof da) {
                        // The cast cannot fail here because the instanceof test just passed; the
                        // existing local object is reused rather than wrapped.
                        firebaseAuthCallbacks = (da) localInterface;
                    } else {
                        // Any binder without a matching local object is wrapped in a new dc built
                        // from it. Because the result is assigned to a da variable, dc must be a
                        // subtype of da, so the service method sees the same parameter type either
                        // way.
                        firebaseAuthCallbacks = new dc(binder);
                    }
                }
                // With a String and a da as arguments, Java overload resolution selects a(String,
                // da). This is separate from a(cv, da) at code 3 and a(da) at code 16, which share
                // the name but not the parameter types.
                a(value, firebaseAuthCallbacks);
                break;
            }
            // Same wire shape as code 1, one string followed by the binder, but dispatched to b.
            // Among the single-string codes only the method letter tells the operations apart: 1
            // goes to a, 2 to b, 9 to c, 10 to d, 13 to e, 15 to f, 17 to g, 18 to h, 19 to i, 20
            // to j and 27 to k.
            case 2: {
                String value = parcel.readString();
                IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof da) {
                        firebaseAuthCallbacks = (da) localInterface;
                    } else {
                        firebaseAuthCallbacks = new dc(binder);
                    }
                }
                // Resolves to b(String, da); code 26 also calls b, but with a b_2 in the middle,
                // which is a different overload.
                b(value, firebaseAuthCallbacks);
                break;
            }
            // The request comes from bc.a, given the parcel and cv.CREATOR, before the binder is
            // read. Whatever bc.a consumes from the parcel must be exactly what the sender wrote
            // ahead of the binder; otherwise readStrongBinder starts at the wrong position.
            case 3: {
                // The request's static type is cv, and that type, not the call site, decides which
                // a overload runs below.
                cv request = bc.a(parcel, cv.CREATOR);
                IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof da) {
                        firebaseAuthCallbacks = (da) localInterface;
                    } else {
                        firebaseAuthCallbacks = new dc(binder);
                    }
                }
                // Resolves to a(cv, da). Code 12 passes a cv too, but with a leading string, so it
                // reaches a(String, cv, da) instead.
                a(request, firebaseAuthCallbacks);
                break;
            }
            // A string first, then a value built from al.CREATOR, then the binder. Every mixed
            // case in this method keeps the strings ahead of the parcelable, and the reads must
            // follow that order.
            case 4: {
                String value = parcel.readString();
                // al is imported from the public auth package, not the internal one that supplies
                // most request types here.
                al request = bc.a(parcel, al.CREATOR);
                IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof da) {
                        firebaseAuthCallbacks = (da) localInterface;
                    } else {
                        firebaseAuthCallbacks = new dc(binder);
                    }
                }
                // Resolves to a(String, al, da). Codes 12, 24 and 25 call methods named a with the
                // same shape but with cv, ab and b_2 as the middle parameter, so each reaches its
                // own overload.
                a(value, request, firebaseAuthCallbacks);
                break;
            }
            // Two strings, then the binder. The two-string codes 5, 6, 7, 8, 14 and 21 go to a, b,
            // c, d, e and f in that order.
            case 5: {
                // The first string read becomes the first parameter of the call; reordering these
                // reads silently swaps the two arguments, because both are Strings and the
                // compiler cannot catch it.
                String first = parcel.readString();
                String second = parcel.readString();
                IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof da) {
                        firebaseAuthCallbacks = (da) localInterface;
                    } else {
                        firebaseAuthCallbacks = new dc(binder);
                    }
                }
                // Resolves to a(String, String, da), not the three-string a used by code 11.
                a(first, second, firebaseAuthCallbacks);
                break;
            }
            // Same two-string layout as code 5, routed to b.
            case 6: {
                String first = parcel.readString();
                String second = parcel.readString();
                IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof da) {
                        firebaseAuthCallbacks = (da) localInterface;
                    } else {
                        firebaseAuthCallbacks = new dc(binder);
                    }
                }
                // Resolves to b(String, String, da).
                b(first, second, firebaseAuthCallbacks);
                break;
            }
            // Same two-string layout, routed to c.
            case 7: {
                String first = parcel.readString();
                String second = parcel.readString();
                IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof da) {
                        firebaseAuthCallbacks = (da) localInterface;
                    } else {
                        firebaseAuthCallbacks = new dc(binder);
                    }
                }
                // Resolves to c(String, String, da), not c(String, da) at code 9 or c(String, b_2,
                // da) at code 28.
                c(first, second, firebaseAuthCallbacks);
                break;
            }
            // Same two-string layout, routed to d.
            case 8: {
                String first = parcel.readString();
                String second = parcel.readString();
                IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof da) {
                        firebaseAuthCallbacks = (da) localInterface;
                    } else {
                        firebaseAuthCallbacks = new dc(binder);
                    }
                }
                // Resolves to d(String, String, da); code 10 calls the one-string d.
                d(first, second, firebaseAuthCallbacks);
                break;
            }
            // One string and the binder, sent to c; code 7 reaches a two-string c and code 28 a c
            // that also takes a b_2.
            case 9: {
                String value = parcel.readString();
                IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof da) {
                        firebaseAuthCallbacks = (da) localInterface;
                    } else {
                        firebaseAuthCallbacks = new dc(binder);
                    }
                }
                // Resolves to c(String, da).
                c(value, firebaseAuthCallbacks);
                break;
            }
            // One string and the binder, sent to d.
            case 10: {
                String value = parcel.readString();
                IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof da) {
                        firebaseAuthCallbacks = (da) localInterface;
                    } else {
                        firebaseAuthCallbacks = new dc(binder);
                    }
                }
                // Resolves to d(String, da).
                d(value, firebaseAuthCallbacks);
                break;
            }
            // The only code that reads three strings before the binder; the three values are
            // passed in the order read.
            case 11: {
                String first = parcel.readString();
                String second = parcel.readString();
                String third = parcel.readString();
                IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof da) {
                        firebaseAuthCallbacks = (da) localInterface;
                    } else {
                        firebaseAuthCallbacks = new dc(binder);
                    }
                }
                // Resolves to a(String, String, String, da), the widest string-only overload named
                // a.
                a(first, second, third, firebaseAuthCallbacks);
                break;
            }
            // A string, then a cv built from cv.CREATOR, then the binder. This is the same request
            // type as code 3 with an extra leading string.
            case 12: {
                String value = parcel.readString();
                cv request = bc.a(parcel, cv.CREATOR);
                IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof da) {
                        firebaseAuthCallbacks = (da) localInterface;
                    } else {
                        firebaseAuthCallbacks = new dc(binder);
                    }
                }
                // Resolves to a(String, cv, da).
                a(value, request, firebaseAuthCallbacks);
                break;
            }
            // One string and the binder, sent to e; code 14 reaches the two-string e.
            case 13: {
                String value = parcel.readString();
                IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof da) {
                        firebaseAuthCallbacks = (da) localInterface;
                    } else {
                        firebaseAuthCallbacks = new dc(binder);
                    }
                }
                // Resolves to e(String, da).
                e(value, firebaseAuthCallbacks);
                break;
            }
            // Two strings and the binder, sent to e.
            case 14: {
                String first = parcel.readString();
                String second = parcel.readString();
                IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof da) {
                        firebaseAuthCallbacks = (da) localInterface;
                    } else {
                        firebaseAuthCallbacks = new dc(binder);
                    }
                }
                // Resolves to e(String, String, da).
                e(first, second, firebaseAuthCallbacks);
                break;
            }
            // One string and the binder, sent to f; code 21 reaches the two-string f.
            case 15: {
                String value = parcel.readString();
                IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof da) {
                        firebaseAuthCallbacks = (da) localInterface;
                    } else {
                        firebaseAuthCallbacks = new dc(binder);
                    }
                }
                // Resolves to f(String, da); the method name f does not clash with the imported
                // type f used at code 29, because Java keeps method and type names apart.
                f(value, firebaseAuthCallbacks);
                break;
            }
            // The only code with no argument besides the callbacks binder, so the binder is the
            // first item in the parcel.
            case 16: {
                IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof da) {
                        firebaseAuthCallbacks = (da) localInterface;
                    } else {
                        firebaseAuthCallbacks = new dc(binder);
                    }
                }
                // Resolves to a(da). If the sender wrote a null binder, the call receives null and
                // nothing else.
                a(firebaseAuthCallbacks);
                break;
            }
            // One string and the binder, sent to g.
            case 17: {
                String value = parcel.readString();
                IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof da) {
                        firebaseAuthCallbacks = (da) localInterface;
                    } else {
                        firebaseAuthCallbacks = new dc(binder);
                    }
                }
                // The only call to g in this method, always with one String and a da.
                g(value, firebaseAuthCallbacks);
                break;
            }
            // One string and the binder, sent to h.
            case 18: {
                String value = parcel.readString();
                IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof da) {
                        firebaseAuthCallbacks = (da) localInterface;
                    } else {
                        firebaseAuthCallbacks = new dc(binder);
                    }
                }
                // The only call to h in this method.
                h(value, firebaseAuthCallbacks);
                break;
            }
            // One string and the binder, sent to i.
            case 19: {
                String value = parcel.readString();
                IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof da) {
                        firebaseAuthCallbacks = (da) localInterface;
                    } else {
                        firebaseAuthCallbacks = new dc(binder);
                    }
                }
                // The only call to i in this method.
                i(value, firebaseAuthCallbacks);
                break;
            }
            // One string and the binder, sent to j.
            case 20: {
                String value = parcel.readString();
                IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof da) {
                        firebaseAuthCallbacks = (da) localInterface;
                    } else {
                        firebaseAuthCallbacks = new dc(binder);
                    }
                }
                // The only call to j in this method.
                j(value, firebaseAuthCallbacks);
                break;
            }
            // Two strings and the binder, sent to f.
            case 21: {
                String first = parcel.readString();
                String second = parcel.readString();
                IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof da) {
                        firebaseAuthCallbacks = (da) localInterface;
                    } else {
                        firebaseAuthCallbacks = new dc(binder);
                    }
                }
                // Resolves to f(String, String, da).
                f(first, second, firebaseAuthCallbacks);
                break;
            }
            // A single cn value, then the binder.
            case 22: {
                cn request = bc.a(parcel, cn.CREATOR);
                IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof da) {
                        firebaseAuthCallbacks = (da) localInterface;
                    } else {
                        firebaseAuthCallbacks = new dc(binder);
                    }
                }
                // Resolves to a(cn, da); cn and cv differ, so codes 22 and 3 reach different
                // overloads despite the same layout.
                a(request, firebaseAuthCallbacks);
                break;
            }
            // Written with its full package because the simple name ab already refers to the
            // imported internal type that df extends. The request here is the public auth
            // package's ab.
            case 23: {
                com.google.firebase.auth.ab request = bc.a(parcel, com.google.firebase.auth.ab.CREATOR);
                IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof da) {
                        firebaseAuthCallbacks = (da) localInterface;
                    } else {
                        firebaseAuthCallbacks = new dc(binder);
                    }
                }
                // Resolves to a(com.google.firebase.auth.ab, da).
                a(request, firebaseAuthCallbacks);
                break;
            }
            // A string, then the public auth ab, then the binder.
            case 24: {
                String value = parcel.readString();
                com.google.firebase.auth.ab request = bc.a(parcel, com.google.firebase.auth.ab.CREATOR);
                IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof da) {
                        firebaseAuthCallbacks = (da) localInterface;
                    } else {
                        firebaseAuthCallbacks = new dc(binder);
                    }
                }
                // Resolves to a(String, com.google.firebase.auth.ab, da).
                a(value, request, firebaseAuthCallbacks);
                break;
            }
            // A string, then a b_2, then the binder. Codes 25, 26 and 28 share this exact layout
            // and differ only in the method letter: a, b and c.
            case 25: {
                String value = parcel.readString();
                b_2 request = bc.a(parcel, b_2.CREATOR);
                IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof da) {
                        firebaseAuthCallbacks = (da) localInterface;
                    } else {
                        firebaseAuthCallbacks = new dc(binder);
                    }
                }
                // Resolves to a(String, b_2, da).
                a(value, request, firebaseAuthCallbacks);
                break;
            }
            // Same layout as code 25, routed to b.
            case 26: {
                String value = parcel.readString();
                b_2 request = bc.a(parcel, b_2.CREATOR);
                IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof da) {
                        firebaseAuthCallbacks = (da) localInterface;
                    } else {
                        firebaseAuthCallbacks = new dc(binder);
                    }
                }
                // Resolves to b(String, b_2, da).
                b(value, request, firebaseAuthCallbacks);
                break;
            }
            // One string and the binder, sent to k, which this method calls only here.
            case 27: {
                String value = parcel.readString();
                IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof da) {
                        firebaseAuthCallbacks = (da) localInterface;
                    } else {
                        firebaseAuthCallbacks = new dc(binder);
                    }
                }
                // Resolves to k(String, da).
                k(value, firebaseAuthCallbacks);
                break;
            }
            // Same string-then-b_2 layout as codes 25 and 26, routed to c.
            case 28: {
                String value = parcel.readString();
                b_2 request = bc.a(parcel, b_2.CREATOR);
                IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof da) {
                        firebaseAuthCallbacks = (da) localInterface;
                    } else {
                        firebaseAuthCallbacks = new dc(binder);
                    }
                }
                // Resolves to c(String, b_2, da).
                c(value, request, firebaseAuthCallbacks);
                break;
            }
            // The request's type f comes from the public auth package; it is a type name, separate
            // from the method f called at codes 15 and 21.
            case 29: {
                f request = bc.a(parcel, f.CREATOR);
                IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof da) {
                        firebaseAuthCallbacks = (da) localInterface;
                    } else {
                        firebaseAuthCallbacks = new dc(binder);
                    }
                }
                // Resolves to a(f, da).
                a(request, firebaseAuthCallbacks);
                break;
            }
            // Every code outside 1 to 29 comes here, including zero, negative codes and everything
            // from 30 upward.
            default:
                // From here on, every handled code reads exactly one parcelable and then the
                // binder, and calls an a overload chosen purely by the parcelable's static type.
                // Each of the 26 codes from 101 to 129 uses a different type, so each reaches its
                // own overload.
                switch (code) {
                    // One v value, then the binder.
                    case 101: {
                        v request = bc.a(parcel, v.CREATOR);
                        IBinder binder = parcel.readStrongBinder();
                        if (binder != null) {
                            localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                            if (localInterface instanceof da) {
                                firebaseAuthCallbacks = (da) localInterface;
                            } else {
                                firebaseAuthCallbacks = new dc(binder);
                            }
                        }
                        // Resolves to a(v, da).
                        a(request, firebaseAuthCallbacks);
                        break;
                    }
                    // One au value, then the binder.
                    case 102: {
                        au request = bc.a(parcel, au.CREATOR);
                        IBinder binder = parcel.readStrongBinder();
                        if (binder != null) {
                            localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                            if (localInterface instanceof da) {
                                firebaseAuthCallbacks = (da) localInterface;
                            } else {
                                firebaseAuthCallbacks = new dc(binder);
                            }
                        }
                        // Resolves to a(au, da).
                        a(request, firebaseAuthCallbacks);
                        break;
                    }
                    // One as value, then the binder.
                    case 103: {
                        as request = bc.a(parcel, as.CREATOR);
                        IBinder binder = parcel.readStrongBinder();
                        if (binder != null) {
                            localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                            if (localInterface instanceof da) {
                                firebaseAuthCallbacks = (da) localInterface;
                            } else {
                                firebaseAuthCallbacks = new dc(binder);
                            }
                        }
                        // Resolves to a(as, da).
                        a(request, firebaseAuthCallbacks);
                        break;
                    }
                    // One bh value, then the binder.
                    case 104: {
                        bh request = bc.a(parcel, bh.CREATOR);
                        IBinder binder = parcel.readStrongBinder();
                        if (binder != null) {
                            localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                            if (localInterface instanceof da) {
                                firebaseAuthCallbacks = (da) localInterface;
                            } else {
                                firebaseAuthCallbacks = new dc(binder);
                            }
                        }
                        // Resolves to a(bh, da).
                        a(request, firebaseAuthCallbacks);
                        break;
                    }
                    // One j value; j here is the imported type, unrelated to the method j called
                    // at code 20.
                    case 105: {
                        j request = bc.a(parcel, j.CREATOR);
                        IBinder binder = parcel.readStrongBinder();
                        if (binder != null) {
                            localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                            if (localInterface instanceof da) {
                                firebaseAuthCallbacks = (da) localInterface;
                            } else {
                                firebaseAuthCallbacks = new dc(binder);
                            }
                        }
                        // Resolves to a(j, da).
                        a(request, firebaseAuthCallbacks);
                        break;
                    }
                    // One l value, then the binder.
                    case 106: {
                        l request = bc.a(parcel, l.CREATOR);
                        IBinder binder = parcel.readStrongBinder();
                        if (binder != null) {
                            localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                            if (localInterface instanceof da) {
                                firebaseAuthCallbacks = (da) localInterface;
                            } else {
                                firebaseAuthCallbacks = new dc(binder);
                            }
                        }
                        // Resolves to a(l, da).
                        a(request, firebaseAuthCallbacks);
                        break;
                    }
                    // One r value, then the binder.
                    case 107: {
                        r request = bc.a(parcel, r.CREATOR);
                        IBinder binder = parcel.readStrongBinder();
                        if (binder != null) {
                            localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                            if (localInterface instanceof da) {
                                firebaseAuthCallbacks = (da) localInterface;
                            } else {
                                firebaseAuthCallbacks = new dc(binder);
                            }
                        }
                        // Resolves to a(r, da).
                        a(request, firebaseAuthCallbacks);
                        break;
                    }
                    // One aw value, then the binder.
                    case 108: {
                        aw request = bc.a(parcel, aw.CREATOR);
                        IBinder binder = parcel.readStrongBinder();
                        if (binder != null) {
                            localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                            if (localInterface instanceof da) {
                                firebaseAuthCallbacks = (da) localInterface;
                            } else {
                                firebaseAuthCallbacks = new dc(binder);
                            }
                        }
                        // Resolves to a(aw, da).
                        a(request, firebaseAuthCallbacks);
                        break;
                    }
                    // One x value, then the binder.
                    case 109: {
                        x request = bc.a(parcel, x.CREATOR);
                        IBinder binder = parcel.readStrongBinder();
                        if (binder != null) {
                            localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                            if (localInterface instanceof da) {
                                firebaseAuthCallbacks = (da) localInterface;
                            } else {
                                firebaseAuthCallbacks = new dc(binder);
                            }
                        }
                        // Resolves to a(x, da).
                        a(request, firebaseAuthCallbacks);
                        break;
                    }
                    // Reached by anything outside 1 to 29 and 101 to 109; code 110 therefore lands
                    // here and continues through every remaining switch to return false.
                    default:
                        switch (code) {
                            // One z value, then the binder.
                            case 111: {
                                z request = bc.a(parcel, z.CREATOR);
                                IBinder binder = parcel.readStrongBinder();
                                if (binder != null) {
                                    localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                                    if (localInterface instanceof da) {
                                        firebaseAuthCallbacks = (da) localInterface;
                                    } else {
                                        firebaseAuthCallbacks = new dc(binder);
                                    }
                                }
                                // Resolves to a(z, da).
                                a(request, firebaseAuthCallbacks);
                                break;
                            }
                            // One ac value, then the binder.
                            case 112: {
                                ac request = bc.a(parcel, ac.CREATOR);
                                IBinder binder = parcel.readStrongBinder();
                                if (binder != null) {
                                    localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                                    if (localInterface instanceof da) {
                                        firebaseAuthCallbacks = (da) localInterface;
                                    } else {
                                        firebaseAuthCallbacks = new dc(binder);
                                    }
                                }
                                // Resolves to a(ac, da).
                                a(request, firebaseAuthCallbacks);
                                break;
                            }
                            // One bd value, then the binder.
                            case 113: {
                                bd request = bc.a(parcel, bd.CREATOR);
                                IBinder binder = parcel.readStrongBinder();
                                if (binder != null) {
                                    localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                                    if (localInterface instanceof da) {
                                        firebaseAuthCallbacks = (da) localInterface;
                                    } else {
                                        firebaseAuthCallbacks = new dc(binder);
                                    }
                                }
                                // Resolves to a(bd, da).
                                a(request, firebaseAuthCallbacks);
                                break;
                            }
                            // One bf value, then the binder.
                            case 114: {
                                bf request = bc.a(parcel, bf.CREATOR);
                                IBinder binder = parcel.readStrongBinder();
                                if (binder != null) {
                                    localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                                    if (localInterface instanceof da) {
                                        firebaseAuthCallbacks = (da) localInterface;
                                    } else {
                                        firebaseAuthCallbacks = new dc(binder);
                                    }
                                }
                                // Resolves to a(bf, da).
                                a(request, firebaseAuthCallbacks);
                                break;
                            }
                            // One ag value, then the binder.
                            case 115: {
                                ag request = bc.a(parcel, ag.CREATOR);
                                IBinder binder = parcel.readStrongBinder();
                                if (binder != null) {
                                    localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                                    if (localInterface instanceof da) {
                                        firebaseAuthCallbacks = (da) localInterface;
                                    } else {
                                        firebaseAuthCallbacks = new dc(binder);
                                    }
                                }
                                // Resolves to a(ag, da).
                                a(request, firebaseAuthCallbacks);
                                break;
                            }
                            // One aq value, then the binder.
                            case 116: {
                                aq request = bc.a(parcel, aq.CREATOR);
                                IBinder binder = parcel.readStrongBinder();
                                if (binder != null) {
                                    localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                                    if (localInterface instanceof da) {
                                        firebaseAuthCallbacks = (da) localInterface;
                                    } else {
                                        firebaseAuthCallbacks = new dc(binder);
                                    }
                                }
                                // Resolves to a(aq, da).
                                a(request, firebaseAuthCallbacks);
                                break;
                            }
                            // One t value, then the binder.
                            case 117: {
                                t request = bc.a(parcel, t.CREATOR);
                                IBinder binder = parcel.readStrongBinder();
                                if (binder != null) {
                                    localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                                    if (localInterface instanceof da) {
                                        firebaseAuthCallbacks = (da) localInterface;
                                    } else {
                                        firebaseAuthCallbacks = new dc(binder);
                                    }
                                }
                                // Resolves to a(t, da).
                                a(request, firebaseAuthCallbacks);
                                break;
                            }
                            // Code 118, and anything else not yet matched, continues here.
                            default:
                                switch (code) {
                                    // One n value, then the binder.
                                    case 119: {
                                        n request = bc.a(parcel, n.CREATOR);
                                        IBinder binder = parcel.readStrongBinder();
                                        if (binder != null) {
                                            localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                                            if (localInterface instanceof da) {
                                                firebaseAuthCallbacks = (da) localInterface;
                                            } else {
                                                firebaseAuthCallbacks = new dc(binder);
                                            }
                                        }
                                        // Resolves to a(n, da).
                                        a(request, firebaseAuthCallbacks);
                                        break;
                                    }
                                    // One h value; the type h is separate from the method h called
                                    // at code 18.
                                    case 120: {
                                        h request = bc.a(parcel, h.CREATOR);
                                        IBinder binder = parcel.readStrongBinder();
                                        if (binder != null) {
                                            localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                                            if (localInterface instanceof da) {
                                                firebaseAuthCallbacks = (da) localInterface;
                                            } else {
                                                firebaseAuthCallbacks = new dc(binder);
                                            }
                                        }
                                        // Resolves to a(h, da).
                                        a(request, firebaseAuthCallbacks);
                                        break;
                                    }
                                    // One p value, then the binder.
                                    case 121: {
                                        p request = bc.a(parcel, p.CREATOR);
                                        IBinder binder = parcel.readStrongBinder();
                                        if (binder != null) {
                                            localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                                            if (localInterface instanceof da) {
                                                firebaseAuthCallbacks = (da) localInterface;
                                            } else {
                                                firebaseAuthCallbacks = new dc(binder);
                                            }
                                        }
                                        // Resolves to a(p, da).
                                        a(request, firebaseAuthCallbacks);
                                        break;
                                    }
                                    // One am value, then the binder.
                                    case 122: {
                                        am request = bc.a(parcel, am.CREATOR);
                                        IBinder binder = parcel.readStrongBinder();
                                        if (binder != null) {
                                            localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                                            if (localInterface instanceof da) {
                                                firebaseAuthCallbacks = (da) localInterface;
                                            } else {
                                                firebaseAuthCallbacks = new dc(binder);
                                            }
                                        }
                                        // Resolves to a(am, da).
                                        a(request, firebaseAuthCallbacks);
                                        break;
                                    }
                                    // One ba value, then the binder.
                                    case 123: {
                                        ba request = bc.a(parcel, ba.CREATOR);
                                        IBinder binder = parcel.readStrongBinder();
                                        if (binder != null) {
                                            localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                                            if (localInterface instanceof da) {
                                                firebaseAuthCallbacks = (da) localInterface;
                                            } else {
                                                firebaseAuthCallbacks = new dc(binder);
                                            }
                                        }
                                        // Resolves to a(ba, da).
                                        a(request, firebaseAuthCallbacks);
                                        break;
                                    }
                                    // One ae value, then the binder.
                                    case 124: {
                                        ae request = bc.a(parcel, ae.CREATOR);
                                        IBinder binder = parcel.readStrongBinder();
                                        if (binder != null) {
                                            localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                                            if (localInterface instanceof da) {
                                                firebaseAuthCallbacks = (da) localInterface;
                                            } else {
                                                firebaseAuthCallbacks = new dc(binder);
                                            }
                                        }
                                        // Resolves to a(ae, da).
                                        a(request, firebaseAuthCallbacks);
                                        break;
                                    }
                                    // Code 125, and anything else still unmatched, continues here.
                                    default:
                                        switch (code) {
                                            // One ai value, then the binder.
                                            case 126: {
                                                ai request = bc.a(parcel, ai.CREATOR);
                                                IBinder binder = parcel.readStrongBinder();
                                                if (binder != null) {
                                                    localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                                                    if (localInterface instanceof da) {
                                                        firebaseAuthCallbacks = (da) localInterface;
                                                    } else {
                                                        firebaseAuthCallbacks = new dc(binder);
                                                    }
                                                }
                                                // Resolves to a(ai, da).
                                                a(request, firebaseAuthCallbacks);
                                                break;
                                            }
                                            // One ao value, then the binder.
                                            case 127: {
                                                ao request = bc.a(parcel, ao.CREATOR);
                                                IBinder binder = parcel.readStrongBinder();
                                                if (binder != null) {
                                                    localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                                                    if (localInterface instanceof da) {
                                                        firebaseAuthCallbacks = (da) localInterface;
                                                    } else {
                                                        firebaseAuthCallbacks = new dc(binder);
                                                    }
                                                }
                                                // Resolves to a(ao, da).
                                                a(request, firebaseAuthCallbacks);
                                                break;
                                            }
                                            // One ak value, then the binder.
                                            case 128: {
                                                ak request = bc.a(parcel, ak.CREATOR);
                                                IBinder binder = parcel.readStrongBinder();
                                                if (binder != null) {
                                                    localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                                                    if (localInterface instanceof da) {
                                                        firebaseAuthCallbacks = (da) localInterface;
                                                    } else {
                                                        firebaseAuthCallbacks = new dc(binder);
                                                    }
                                                }
                                                // Resolves to a(ak, da).
                                                a(request, firebaseAuthCallbacks);
                                                break;
                                            }
                                            // One ay value, then the binder; this is the highest
                                            // code handled.
                                            case 129: {
                                                ay request = bc.a(parcel, ay.CREATOR);
                                                IBinder binder = parcel.readStrongBinder();
                                                if (binder != null) {
                                                    localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                                                    if (localInterface instanceof da) {
                                                        firebaseAuthCallbacks = (da) localInterface;
                                                    } else {
                                                        firebaseAuthCallbacks = new dc(binder);
                                                    }
                                                }
                                                // Resolves to a(ay, da).
                                                a(request, firebaseAuthCallbacks);
                                                break;
                                            }
                                            // Every code that matched none of the five switches
                                            // ends here.
                                            default:
                                                // Returns before anything is read from the parcel or
                                                // written to the reply, reporting the code as not
                                                // handled.
                                                return false;
                                        }
                                }
                        }
                }
        }
        // Reached only after a matched case's service method returns normally. It writes the
        // marker telling the caller that no exception occurred. Nothing else is written to the
        // reply, so no return value from the service method travels back in this parcel.
        reply.writeNoException();
        // Reports the code as handled, as opposed to the false returned for unknown codes.
        return true;
    }
}
