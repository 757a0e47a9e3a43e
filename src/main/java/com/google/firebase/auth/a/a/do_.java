/*
 * Routes the results of a request back to its owner dn. Most callbacks pass the owner's expected
 * response type b to ae.a with an "Unexpected response type" message (1 for a token, 2 for a token
 * plus a user, up to 9), store the payload in the owner's fields and call e(). Type 8 callbacks
 * instead record state and post a du action on the owner's executor j, which dt later runs against
 * the first entry of the owner's list i. Failures record the status on the owner and finish
 * through its a(Status), and they may also store a credential and its string that dv later
 * attaches to the error.
 */
package com.google.firebase.auth.a.a;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ae;
import com.google.android.gms.common.util.ad;
import com.google.android.gms.internal.g.bj;
import com.google.android.gms.internal.g.bm;
import com.google.android.gms.internal.g.bw;
import com.google.android.gms.internal.g.cc;
import com.google.android.gms.internal.g.ck;
import com.google.firebase.auth.ab;
import com.google.firebase.auth.d;

@ad
final class do_ extends db {
  /**
   * Owner whose fields each callback writes and whose e() or a(Status) ends the request.
   */
  final dn a;

  do_(dn owner) {this.a = owner;}

  @Override
  public final void a(@NonNull cc tokenResponse) {
    ae.a(a.b == 1, "Unexpected response type: " + a.b);
    a.k = tokenResponse;
    a.e();
  }

  @Override
  public final void a(
      @NonNull cc tokenResponse, @NonNull bw userResponse) {
    ae.a(a.b == 2, "Unexpected response type: " + a.b);
    this.a.k = tokenResponse;
    this.a.l = userResponse;
    a.e();
  }

  @Override
  public final void a(@NonNull bm provisionResponse) {
    ae.a(a.b == 3, "Unexpected response type " + a.b);
    a.m = provisionResponse;
    a.e();
  }

  @Override
  public final void a(@Nullable ck userResponse) {
    ae.a(a.b == 4, "Unexpected response type " + a.b);
    a.n_3 = userResponse;
    a.e();
  }

  @Override
  public final void M_() {
    ae.a(a.b == 5, "Unexpected response type " + a.b);
    a.e();
  }

  @Override
  public final void b() {
    ae.a(a.b == 6, "Unexpected response type " + a.b);
    a.e();
  }

  @Override
  public final void a(@NonNull String emailResponse) {
    ae.a(a.b == 7, "Unexpected response type " + a.b);
    a.o = emailResponse;
    a.e();
  }

  @Override
  public final void b(@NonNull String pendingString) {
    ae.a(a.b == 8, "Unexpected response type " + a.b);
    this.a.p_2 = pendingString;
    // Posted to the owner's executor j instead of being called inline; the listener receives the
    // string together with the value of ac.a_2.a().
    a(new dp(this, pendingString));
  }

  @Override
  public final void a(@NonNull ab user) {
    ae.a(a.b == 8, "Unexpected response type " + a.b);
    dn.access$300(this.a, true);
    // Type 8 success paths, here and in c(String), set t to true; the type 8 failure path in
    // a(Status) sets it to false.
    this.a.t = true;
    a(new dq(this, user));
  }

  @Override
  public final void c(@NonNull String phoneNumber) {
    ae.a(a.b == 8, "Unexpected response type " + a.b);
    this.a.p_2 = phoneNumber;
    dn.access$300(this.a, true);
    this.a.t = true;
    a(new dr(this, phoneNumber));
  }

  @Override
  public final void a(@NonNull Status status) {
    // A type 8 failure goes to the listener after conversion by cw.a. Every other type records the
    // status on the owner and completes through a(Status).
    if (a.b == 8) {
      dn.access$300(this.a, true);
      this.a.t = false;
      a(new ds(this, status));
    } else {
      dn.access$400(this.a, status);
      this.a.a(status);
    }
  }

  @Override
  public final void a(@NonNull Status status, @NonNull ab user) {
    ae.a(a.b == 2, "Unexpected response type " + a.b);
    // No credential string exists for this case, so null is stored in r.
    a(status, user, (String) null);
  }

  @Override
  public final void a(bj requestResult) {
    // Unpacks the status, the credential and the credential string from bj into the shared failure
    // path below.
    a(requestResult.a(), requestResult.b(), requestResult.c());
  }

  private final void a(
      Status status, d credential, @Nullable String credentialString) {
    dn.access$400(this.a, status);
    this.a.q = credential;
    this.a.r = credentialString;
    // g is optional; when set, it receives the status before the owner's own a(Status) runs.
    if (this.a.g != null) {
      this.a.g.a(status);
    }
    this.a.a(status);
  }

  @Override
  public final void c() {
    ae.a(a.b == 9, "Unexpected response type " + a.b);
    a.e();
  }

  /**
   * Wraps the action in dt, so it runs on executor j against the owner's listener list.
   */
  private final void a(du callback) {
    a.j.execute(new dt(this, callback));
  }
}
