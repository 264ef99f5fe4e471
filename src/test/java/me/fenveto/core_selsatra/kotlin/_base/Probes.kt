package me.fenveto.core_selsatra.kotlin._base

import android.os.Bundle
import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.selsatra.gen_models.SelsatraModelsRoom
import com.selsatra.module.utils._base.RxBusSubscribe
import me.fenveto.core.DaggerAppComponent
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._migrations.migrations_1_2
import me.fenveto.core_selsatra.kotlin._migrations.migrations_2_3
import me.fenveto.core_selsatra.kotlin.other.ui.ViewRestorePassword
import me.fenveto.core_selsatra.kotlin.other.ui.`ViewRestorePassword$$State`
import org.robolectric.RuntimeEnvironment

/** What App.onCreate sets up that the base layer needs (App itself can't start yet): databases and component. */
fun setUpAppBase() {
    val app = RuntimeEnvironment.getApplication()
    SelsatraModelsRoom.initDb(app, "db-v2", "DB_ENCRYPTION_KEY_PLACEHOLDER")
    SelsatraModelsRoom.initDbMigration(app, "db-migration-v2", "DB_ENCRYPTION_KEY_PLACEHOLDER", migrations_1_2, migrations_2_3)
    StaticVariable.STATIC_APP_COMPONENT = DaggerAppComponent.builder().baseAppModule(BaseAppModule(app)).build()
}

/** A screen of the app's form (BaseActivityKt + a BasePresenterKt) over the committed ViewRestorePassword and its $$State. */
class ProbeActivity : BaseActivityKt(R.layout.item_banner), ViewRestorePassword {
    @InjectPresenter
    lateinit var presenter: ProbePresenter

    val errors = mutableListOf<String>()

    @ProvidePresenter
    override fun providePresenter() = ProbePresenter()

    override fun onCreateView(savedInstanceState: Bundle?) {}
    override fun stateProgressBar(state: Boolean) {}
    override fun success() {}
    override fun showError(error: String) { errors += error }
}

@InjectViewState
class ProbePresenter : BasePresenterKt<ViewRestorePassword>() {
    val heard = mutableListOf<String>()

    override fun inject() { mRxBus = StaticVariable.STATIC_APP_COMPONENT.rxBus() }
    override fun onViewAttach() = viewState.showError("No account with this e-mail")

    @SubscribeRxBus
    fun subscribeText() = RxBusSubscribe(String::class.java) { heard += it }
}

class `ProbePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState() = `ViewRestorePassword$$State`()
}

class `ProbeActivity$$PresentersBinder` : PresenterBinder<ProbeActivity>() {
    override fun getPresenterFields() = listOf<PresenterField<ProbeActivity>>(object : PresenterField<ProbeActivity>("presenter", PresenterType.LOCAL, null, ProbePresenter::class.java) {
        override fun bind(target: ProbeActivity, presenter: MvpPresenter<*>) { target.presenter = presenter as ProbePresenter }
        override fun providePresenter(delegated: ProbeActivity): MvpPresenter<*> = delegated.providePresenter()
    })
}
