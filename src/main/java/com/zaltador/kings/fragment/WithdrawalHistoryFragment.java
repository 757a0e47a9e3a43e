package com.zaltador.kings.fragment;

import android.support.v4.app.Fragment;

/**
 * The type of WithdrawalHistoryAdapter's field; the withdrawal history itself is shown by TransactionActivity.
 */
public class WithdrawalHistoryFragment extends Fragment {
}
