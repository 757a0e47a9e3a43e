/*
 * Runs a du action against the first entry of the owner's listener list i while holding i's lock.
 * When the list is empty, the action is dropped.
 */
package com.google.firebase.auth.a.a;

final class dt implements Runnable {
  private final du a;
  private final do_ b;

  dt(do_ outer, du callback) {
    this.b = outer;
    this.a = callback;
  }

  @Override
  public final void run() {
    synchronized (b.a.i) {
      if (b.a.i.isEmpty()) {
        return;
      }
      a.a((com.google.firebase.auth.ac.b_2) b.a.i.get(0));
    }
  }
}
