package cab.snapp.cheetah_module.model

import app.event.user.User
import app.event.user.UserMapperKt

/** The chat participant as the core messaging model knows it (name, avatar, role). */
fun User.toCoreUser(): cab.tallano.tallano_core_messaging.model.User = UserMapperKt.toCoreUser(this)
