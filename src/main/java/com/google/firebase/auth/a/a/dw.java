/*
 * Abstract set of asynchronous calls, one for each request type. Each call takes a request object
 * and a dy callback, which later receives either a typed response through a(T) or an error string
 * through a(String). Implementations decide how requests are sent. The dy classes in this package
 * chain calls by issuing the next step from inside a success callback, as e and em do after they
 * receive a cc token.
 */
package com.google.firebase.auth.a.a;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.android.gms.internal.g.bl;
import com.google.android.gms.internal.g.bm;
import com.google.android.gms.internal.g.bo;
import com.google.android.gms.internal.g.bp;
import com.google.android.gms.internal.g.bq;
import com.google.android.gms.internal.g.bs;
import com.google.android.gms.internal.g.bt;
import com.google.android.gms.internal.g.bu;
import com.google.android.gms.internal.g.ca;
import com.google.android.gms.internal.g.cc;
import com.google.android.gms.internal.g.cj;
import com.google.android.gms.internal.g.ck;
import com.google.android.gms.internal.g.cp;
import com.google.android.gms.internal.g.cq;
import com.google.android.gms.internal.g.cr;
import com.google.android.gms.internal.g.cs;
import com.google.android.gms.internal.g.cv;
import com.google.android.gms.internal.g.cx;
import com.google.android.gms.internal.g.cy;
import com.google.android.gms.internal.g.cz;
import com.google.android.gms.internal.g.db;
import com.google.android.gms.internal.g.dc;

public abstract class dw {
  /**
   * On success, delivers a bm, the type that eg forwards unchanged to its ct callback.
   */
  public abstract void a(@NonNull bl signUpRequest,
                              @NonNull dy<bm> success);

  public abstract void a(@NonNull bo resetRequest,
                                         @NonNull dy<Void> success);

  /**
   * On success, delivers a bq, the type that dz turns into a Bearer token.
   */
  public abstract void a(@NonNull bp getUserRequest,
                                   @NonNull dy<bq> success);

  /**
   * On success, delivers a cc token, the type that e, em and en consume.
   */
  public abstract void a(@NonNull bs verifyIdpRequest,
                                       @NonNull dy<cc> success);

  /**
   * On success, delivers a bu holding a list of bw users; ed and ef report a null or empty list as
   * an error.
   */
  public abstract void a(@NonNull bt request,
                                      @NonNull dy<bu> success);

  public abstract void a(@NonNull ca deleteRequest,
                                     @NonNull dy<Object> success);

  /**
   * On success, delivers a ck, the type that ek and el hand to their callback.
   */
  public abstract void a(@NonNull cj refreshRequest,
                                    @NonNull dy<ck> success);

  /**
   * On success, delivers a cq, which ee reads for the updated provider list.
   */
  public abstract void a(@NonNull cp setRequest,
                                      @NonNull dy<cq> success);

  public abstract void a(@NonNull cr getRequest,
                                      @NonNull dy<cs> success);

  public abstract void a(@NonNull cv request,
                                      @NonNull dy<cx> success);

  /**
   * On success, delivers a cz, the type that ej turns into a Bearer token.
   */
  public abstract void a(@NonNull cy request,
                                   @NonNull dy<cz> success);

  public abstract void a(@NonNull db request,
                                       @NonNull dy<dc> success);

  /**
   * The only call keyed by a plain string instead of a request object; the string may be null.
   */
  public abstract void a(@Nullable String email,
                                       @NonNull dy<Void> success);
}
