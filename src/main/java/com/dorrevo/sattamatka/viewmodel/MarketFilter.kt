package com.dorrevo.sattamatka.viewmodel

/** Which markets Home lists: all, only open ones, or only closed ones. */
enum class MarketFilter { ALL, OPEN, CLOSED }
