/*
 * Supplies the arch framework's base controller with the parts of the create passkey unit: a new
 * presenter and router, the interactor class to instantiate, the view binding and the layout
 * resource.
 */
package cab.snapp.passenger.passkey.impl.units.createPasskey

import passkey.R

import databinding.CreatePasskeyBinding

import createpasskey.CreatePasskeyInteractor
import createpasskey.CreatePasskeyPresenter
import createpasskey.CreatePasskeyRouter

import android.view.LayoutInflater
import android.view.ViewGroup

import cab.snapp.arch.protocol.BaseControllerWithBinding

/**
 * CreatePasskeyController - Controller for create passkey unit
 */
class CreatePasskeyController : BaseControllerWithBinding<CreatePasskeyInteractor, CreatePasskeyRouter, CreatePasskeyPresenter, CreatePasskeyBinding>() {

    override fun buildPresenter(): CreatePasskeyPresenter = CreatePasskeyPresenter()
    override fun buildRouter(): CreatePasskeyRouter = CreatePasskeyRouter()
    /**
     * The binding is inflated with attachToRoot set to false, which leaves the base controller to
     * add the root view to the container.
     */
    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): CreatePasskeyBinding =
        CreatePasskeyBinding.inflate(inflater, container, false)
    override fun getInteractorClass(): Class<CreatePasskeyInteractor> = CreatePasskeyInteractor::class.java
    override fun getLayout(): Int = R.layout.view_create_passkey
}
