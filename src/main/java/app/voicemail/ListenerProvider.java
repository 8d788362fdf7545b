package app.voicemail;

import app.billing2.PlayStoreBillingManager;
import app.iap.PurchaseAgent;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ListenerProvider implements Function0 {
	public final int kind;

	public ListenerProvider(int input) {
		super();
		kind = input;
	}

	@Override
	public final Object invoke() {
		// Kind 0 returns a new key set; other kinds restore purchases when a billing repository
		// exists, else do nothing, and return Unit.
		switch (kind) {
			case 0:
				return ConcurrentHashMap.newKeySet();
			default:
				PlayStoreBillingManager billingManager = PurchaseAgent.billingRepository;
                if (billingManager != null) {
                    billingManager.restorePurchases();
                }

                return Unit.INSTANCE;
		}
	}
}
