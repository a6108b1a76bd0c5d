package cab.snapp.cab.units.footer.schedule_ride_service_type

/** What the schedule footer's action button does: schedule a new ride, or move the one being edited. */
enum class ScheduleButtonState { REQUEST, EDIT }
