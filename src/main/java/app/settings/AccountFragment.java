package app.settings;

/** The account settings screen; its account dialog is render DispatchRunnable case 4. */
public class AccountFragment extends l0.q_2 {
}
