/*
 * Maps a language name and a text key to the words shown on screen. Every getter passes eight
 * texts to pick in the order of LANGUAGES. pick returns the text at the index where the language
 * name matches, or the first one when nothing matches. Getters with a second argument either
 * append it to the looked-up text or switch on it to choose among several sets of eight.
 */
package com.selrelin.bsboxsim.support;

/**
 * Every word the app shows, in English, Spanish, Italian, French, German, Portuguese, Russian and
 * Chinese; any other language gets English.
 */
public class TextRetriever {

    /**
     * A name's index here is the index of its text in every pick call. A new language must be
     * appended here and given a text at the same place in every call. Otherwise pick reads past
     * the end of texts and throws ArrayIndexOutOfBoundsException for that language.
     */
    private static final String[] LANGUAGES = {"English", "Spanish", "Italian", "French", "German", "Portuguese", "Russian", "Chinese"};

    /**
     * The text for language, from texts given in the order of LANGUAGES.
     */
    private static String pick(String language, String... texts) {
        // The match is exact and case-sensitive. "French" gives index 3, the fourth text, while
        // "french", an unknown name and null all fall through to the fallback.
        for (int i = 0; i < LANGUAGES.length; i++) {
            if (LANGUAGES[i].equals(language)) {
                return texts[i];
            }
        }
        // The fallback needs at least one text and relies on the English one coming first.
        return texts[0];
    }

    public static String getString_BoxSimulator(String language) {
        return pick(language, "Box Simulator", "Simulador de Cajas", "Simulatore di Casse", "Simulateur de Boîtes", "Kisten-Simulator", "Simulador de Caixas", "Симулятор ящиков", "开箱模拟器");
    }

    public static String getString_FeedbackOnApp(String language, String appName) {
        // appName is added straight after the prefix, so each prefix carries its own trailing
        // space or colon, e.g. "Feedback on " followed by the app name.
        return pick(language, "Feedback on ", "Comentarios sobre ", "Feedback su ", "Avis sur ", "Feedback zu ", "Opinião sobre ", "Отзыв о ", "反馈：") + appName;
    }

    public static String getString_ThereAreNoEmailClientInstalled(String language) {
        return pick(language, "There is no email app installed.", "No hay ninguna aplicación de correo instalada.", "Non è installata nessuna app di posta.", "Aucune application de courriel n'est installée.", "Es ist keine E-Mail-App installiert.", "Não há nenhum aplicativo de e-mail instalado.", "Почтовое приложение не установлено.", "没有安装电子邮件应用。");
    }

    public static String getString_FailedToOpenAppMarket(String language) {
        return pick(language, "The app store could not be opened.", "No se pudo abrir la tienda de aplicaciones.", "Impossibile aprire lo store.", "Impossible d'ouvrir la boutique d'applications.", "Der App-Store konnte nicht geöffnet werden.", "Não foi possível abrir a loja de aplicativos.", "Не удалось открыть магазин приложений.", "无法打开应用商店。");
    }

    public static String getString_OK(String language) {
        // Several languages share the same word here, but each still fills its own slot so later
        // indexes stay aligned.
        return pick(language, "OK", "Aceptar", "OK", "OK", "OK", "OK", "ОК", "确定");
    }

    public static String getString_Close(String language) {
        // Used for the close buttons of both the trophy road screen and the video rewards screen.
        return pick(language, "Close", "Cerrar", "Chiudi", "Fermer", "Schließen", "Fechar", "Закрыть", "关闭");
    }

    // Home and top bar

    public static String getString_Play(String language) {
        return pick(language, "Play", "Jugar", "Gioca", "Jouer", "Spielen", "Jogar", "Играть", "开始");
    }

    public static String getString_Brawlers(String language) {
        return pick(language, "Brawlers", "Luchadores", "Combattenti", "Combattants", "Kämpfer", "Lutadores", "Бойцы", "英雄");
    }

    public static String getString_Shop(String language) {
        return pick(language, "Shop", "Tienda", "Negozio", "Boutique", "Shop", "Loja", "Магазин", "商店");
    }

    public static String getString_Events(String language) {
        return pick(language, "Events", "Eventos", "Eventi", "Événements", "Events", "Eventos", "События", "活动");
    }

    public static String getString_TrophyRoad(String language) {
        // TrophyRoadRewardFragment follows this with ": " and the highest trophies, e.g. "Trophy
        // Road: 300".
        return pick(language, "Trophy Road", "Camino de Trofeos", "Percorso Trofei", "Route des Trophées", "Trophäenpfad", "Trilha de Troféus", "Путь трофеев", "奖杯之路");
    }

    public static String getString_Leaderboard(String language) {
        return pick(language, "Leaderboard", "Clasificación", "Classifica", "Classement", "Rangliste", "Classificação", "Рейтинг", "排行榜");
    }

    public static String getString_Rewards(String language) {
        // Title of the video rewards screen.
        return pick(language, "Rewards", "Recompensas", "Ricompense", "Récompenses", "Belohnungen", "Recompensas", "Награды", "奖励");
    }

    public static String getString_Profile(String language) {
        return pick(language, "Profile", "Perfil", "Profilo", "Profil", "Profil", "Perfil", "Профиль", "资料");
    }

    public static String getString_Settings(String language) {
        // Label of the top bar's settings button; TopBarFragment sets it again whenever the
        // language is updated.
        return pick(language, "Settings", "Ajustes", "Impostazioni", "Réglages", "Einstellungen", "Configurações", "Настройки", "设置");
    }

    /**
     * Also returned by getString_RewardName for a reward named SmallBox, as in trophy road rows.
     */
    public static String getString_SmallBox(String language) {
        return pick(language, "Small Box", "Caja Pequeña", "Cassa Piccola", "Petite Boîte", "Kleine Kiste", "Caixa Pequena", "Малый ящик", "小宝箱");
    }

    /**
     * Also returned by getString_RewardName for a reward named BigBox.
     */
    public static String getString_BigBox(String language) {
        return pick(language, "Big Box", "Caja Grande", "Cassa Grande", "Grande Boîte", "Große Kiste", "Caixa Grande", "Большой ящик", "大宝箱");
    }

    /**
     * Also returned by getString_RewardName for a reward named MegaBox.
     */
    public static String getString_MegaBox(String language) {
        return pick(language, "Mega Box", "Megacaja", "Mega Cassa", "Méga Boîte", "Megakiste", "Megacaixa", "Мегаящик", "超级宝箱");
    }

    public static String getString_NoBoxToOpen(String language) {
        return pick(language, "You have no box to open.", "No tienes ninguna caja para abrir.", "Non hai casse da aprire.", "Vous n'avez aucune boîte à ouvrir.", "Du hast keine Kiste zum Öffnen.", "Você não tem caixa para abrir.", "У вас нет ящика для открытия.", "你没有可以打开的宝箱。");
    }

    public static String getString_Trophies(String language) {
        // Shown after each mark's number in the trophy road rows, e.g. "250 Trophies".
        return pick(language, "Trophies", "Trofeos", "Trofei", "Trophées", "Trophäen", "Troféus", "Трофеи", "奖杯");
    }

    public static String getString_Coins(String language) {
        // Label above the coin count in the top bar, and the name of a Coins reward through
        // getString_RewardName, e.g. "100 Coins".
        return pick(language, "Coins", "Monedas", "Monete", "Pièces", "Münzen", "Moedas", "Монеты", "金币");
    }

    public static String getString_Gems(String language) {
        // Label above the gem count in the top bar, and the name of a Gems video reward.
        return pick(language, "Gems", "Gemas", "Gemme", "Gemmes", "Juwelen", "Gemas", "Кристаллы", "宝石");
    }

    public static String getString_Tickets(String language) {
        // Label above the ticket count in the top bar, and the name of a Tickets reward.
        return pick(language, "Tickets", "Entradas", "Biglietti", "Tickets", "Tickets", "Ingressos", "Билеты", "门票");
    }

    public static String getString_StarPoints(String language) {
        // Label above the star point count in the top bar.
        return pick(language, "Star Points", "Puntos Estelares", "Punti Stella", "Points Stellaires", "Sternpunkte", "Pontos Estelares", "Звёздные очки", "星星点数");
    }

    /**
     * The name of an event mode, as ModeSelectionFragment.EVENT_MODES names it.
     */
    public static String getString_EventMode(String language, String mode) {
        // The switch is case-sensitive and throws NullPointerException on a null mode. Any mode
        // string not named in a case gets the Crystal Rush text.
        switch (mode) {
            case "GoalRush":
                return pick(language, "Goal Rush", "Carrera de Goles", "Corsa al Gol", "Course aux Buts", "Torjagd", "Corrida de Gols", "Гонка за голами", "进球争夺");
            case "SoloSurvival":
                return pick(language, "Solo Survival", "Supervivencia Individual", "Sopravvivenza Singola", "Survie en Solo", "Solo-Überleben", "Sobrevivência Solo", "Одиночное выживание", "单人生存");
            case "DuoSurvival":
                return pick(language, "Duo Survival", "Supervivencia en Dúo", "Sopravvivenza in Coppia", "Survie en Duo", "Duo-Überleben", "Sobrevivência em Dupla", "Парное выживание", "双人生存");
            case "RobotSiege":
                return pick(language, "Robot Siege", "Asedio Robot", "Assedio Robot", "Siège des Robots", "Roboterbelagerung", "Cerco Robô", "Осада роботов", "机器人围攻");
            case "BossBattle":
                return pick(language, "Boss Battle", "Batalla contra el Jefe", "Battaglia col Boss", "Combat de Boss", "Bosskampf", "Batalha de Chefe", "Битва с боссом", "首领之战");
            default:
                return pick(language, "Crystal Rush", "Fiebre de Cristales", "Corsa ai Cristalli", "Ruée vers les Cristaux", "Kristallrausch", "Corrida de Cristais", "Кристальная лихорадка", "水晶争夺");
        }
    }

    // Boxes and shop

    public static String getString_PowerPoints(String language) {
        // Also the default branch of getString_RewardName, so a PowerPoint reward on the trophy
        // road or in video rewards shows this name.
        return pick(language, "Power Points", "Puntos de Poder", "Punti Potenza", "Points de Puissance", "Kraftpunkte", "Pontos de Poder", "Очки силы", "能量点");
    }

    public static String getString_NewBrawler(String language) {
        return pick(language, "New Brawler!", "¡Nuevo luchador!", "Nuovo combattente!", "Nouveau combattant !", "Neuer Kämpfer!", "Novo lutador!", "Новый боец!", "新英雄！");
    }

    public static String getString_StarPower(String language) {
        return pick(language, "Star Power", "Poder Estelar", "Potere Stellare", "Pouvoir Stellaire", "Sternenkraft", "Poder Estelar", "Звёздная сила", "星徽之力");
    }

    public static String getString_Gadget(String language) {
        return pick(language, "Gadget", "Gadget", "Gadget", "Gadget", "Gadget", "Acessório", "Гаджет", "小工具");
    }

    public static String getString_Doubler(String language) {
        // Returned by getString_RewardName for a reward named Doubler.
        return pick(language, "Token Doubler", "Duplicador de Fichas", "Raddoppia Gettoni", "Doubleur de Jetons", "Marken-Verdoppler", "Duplicador de Fichas", "Удвоитель жетонов", "代币翻倍");
    }

    public static String getString_ItemsLeft(String language) {
        return pick(language, "Items left", "Objetos restantes", "Oggetti rimasti", "Objets restants", "Verbleibende Objekte", "Itens restantes", "Осталось предметов", "剩余物品");
    }

    public static String getString_TapToCollect(String language) {
        return pick(language, "Tap to collect", "Toca para recoger", "Tocca per raccogliere", "Touchez pour récupérer", "Tippen zum Einsammeln", "Toque para coletar", "Нажмите, чтобы забрать", "点击领取");
    }

    public static String getString_NotEnoughGems(String language) {
        return pick(language, "Not enough gems.", "No tienes suficientes gemas.", "Gemme insufficienti.", "Pas assez de gemmes.", "Nicht genug Juwelen.", "Gemas insuficientes.", "Недостаточно кристаллов.", "宝石不足。");
    }

    // Battles and event modes

    public static String getString_3v3(String language) {
        return pick(language, "3 vs 3", "3 contra 3", "3 contro 3", "3 contre 3", "3 gegen 3", "3 contra 3", "3 на 3", "3对3");
    }

    public static String getString_Showdown(String language) {
        return pick(language, "Showdown", "Enfrentamiento", "Resa dei conti", "Affrontement", "Showdown", "Confronto", "Схватка", "对决");
    }

    public static String getString_NotEnoughTickets(String language) {
        return pick(language, "You don't have enough tickets.", "No tienes suficientes entradas.", "Non hai abbastanza biglietti.", "Vous n'avez pas assez de tickets.", "Du hast nicht genug Tickets.", "Você não tem ingressos suficientes.", "У вас недостаточно билетов.", "你的门票不足。");
    }

    public static String getString_BattleResults(String language) {
        return pick(language, "Battle Results", "Resultados", "Risultati", "Résultats", "Ergebnisse", "Resultados", "Итоги боёв", "战斗结果");
    }

    /**
     * A battle's outcome: Win, Draw, Loss, or a showdown rank given as its number.
     */
    public static String getString_BattleOutcome(String language, String outcome) {
        // The switch is case-sensitive and throws NullPointerException on null. Every other
        // outcome is appended to the rank prefix, e.g. "2" gives "Rank 2" in English and "Platz 2"
        // in German.
        switch (outcome) {
            case "Win":
                return pick(language, "Win", "Victoria", "Vittoria", "Victoire", "Sieg", "Vitória", "Победа", "胜利");
            case "Draw":
                return pick(language, "Draw", "Empate", "Pareggio", "Égalité", "Unentschieden", "Empate", "Ничья", "平局");
            case "Loss":
                return pick(language, "Loss", "Derrota", "Sconfitta", "Défaite", "Niederlage", "Derrota", "Поражение", "失败");
            default:
                return pick(language, "Rank ", "Puesto ", "Posizione ", "Rang ", "Platz ", "Posição ", "Место ", "排名 ") + outcome;
        }
    }

    public static String getString_Tokens(String language) {
        return pick(language, "Tokens", "Fichas", "Gettoni", "Jetons", "Marken", "Fichas", "Жетоны", "代币");
    }

    public static String getString_Total(String language) {
        return pick(language, "Total", "Total", "Totale", "Total", "Gesamt", "Total", "Итого", "总计");
    }

    // Brawlers

    public static String getString_Level(String language) {
        return pick(language, "Level", "Nivel", "Livello", "Niveau", "Stufe", "Nível", "Уровень", "等级");
    }

    public static String getString_Highest(String language) {
        return pick(language, "Highest", "Máximo", "Massimo", "Record", "Rekord", "Recorde", "Рекорд", "最高");
    }

    public static String getString_Rank(String language) {
        return pick(language, "Rank", "Rango", "Grado", "Rang", "Rang", "Patente", "Ранг", "段位");
    }

    public static String getString_Locked(String language) {
        return pick(language, "Locked", "Bloqueado", "Bloccato", "Verrouillé", "Gesperrt", "Bloqueado", "Закрыто", "未解锁");
    }

    public static String getString_Upgrade(String language) {
        return pick(language, "Upgrade", "Mejorar", "Potenzia", "Améliorer", "Verbessern", "Melhorar", "Улучшить", "升级");
    }

    public static String getString_Select(String language) {
        return pick(language, "Select", "Elegir", "Scegli", "Choisir", "Wählen", "Escolher", "Выбрать", "选择");
    }

    public static String getString_NotEnoughPowerPoints(String language) {
        return pick(language, "Not enough power points.", "No tienes suficientes puntos de poder.", "Punti potere insufficienti.", "Pas assez de points de pouvoir.", "Nicht genug Kraftpunkte.", "Pontos de poder insuficientes.", "Недостаточно очков силы.", "能量点不足。");
    }

    public static String getString_NotEnoughCoins(String language) {
        return pick(language, "Not enough coins.", "No tienes suficientes monedas.", "Monete insufficienti.", "Pas assez de pièces.", "Nicht genug Münzen.", "Moedas insuficientes.", "Недостаточно монет.", "金币不足。");
    }

    public static String getString_NoBrawlerCanTakePowerPoints(String language) {
        return pick(language, "No brawler can take power points.", "Ningún luchador puede recibir puntos de poder.", "Nessun combattente può ricevere punti potere.", "Aucun combattant ne peut recevoir de points de pouvoir.", "Kein Kämpfer kann Kraftpunkte erhalten.", "Nenhum lutador pode receber pontos de poder.", "Ни один боец не может получить очки силы.", "没有英雄可以获得能量点。");
    }

    // Player profile, name and leaderboard

    public static String getString_EnterYourName(String language) {
        return pick(language, "Enter your name", "Escribe tu nombre", "Inserisci il tuo nome", "Entrez votre nom", "Gib deinen Namen ein", "Digite seu nome", "Введите имя", "输入你的名字");
    }

    public static String getString_NameCannotBeEmpty(String language) {
        return pick(language, "The name cannot be empty.", "El nombre no puede estar vacío.", "Il nome non può essere vuoto.", "Le nom ne peut pas être vide.", "Der Name darf nicht leer sein.", "O nome não pode ficar vazio.", "Имя не может быть пустым.", "名字不能为空。");
    }

    public static String getString_EditName(String language) {
        return pick(language, "Edit Name", "Editar Nombre", "Modifica Nome", "Modifier le Nom", "Name ändern", "Editar Nome", "Изменить имя", "修改名字");
    }

    public static String getString_HighestTrophies(String language) {
        return pick(language, "Highest Trophies", "Máximo de Trofeos", "Record di Trofei", "Record de Trophées", "Trophäenrekord", "Recorde de Troféus", "Рекорд трофеев", "最高奖杯");
    }

    public static String getString_3v3Wins(String language) {
        return pick(language, "3v3 Wins", "Victorias 3vs3", "Vittorie 3vs3", "Victoires 3c3", "3-gegen-3-Siege", "Vitórias 3x3", "Победы 3 на 3", "3对3胜场");
    }

    public static String getString_SurvivalWins(String language) {
        return pick(language, "Survival Wins", "Victorias en Supervivencia", "Vittorie in Sopravvivenza", "Victoires en Survie", "Überlebenssiege", "Vitórias em Sobrevivência", "Победы в выживании", "生存胜场");
    }

    public static String getString_Battles(String language) {
        return pick(language, "Battles", "Batallas", "Battaglie", "Combats", "Kämpfe", "Batalhas", "Бои", "战斗次数");
    }

    public static String getString_BoxesOpened(String language) {
        return pick(language, "Boxes Opened", "Cajas Abiertas", "Casse Aperte", "Boîtes Ouvertes", "Geöffnete Kisten", "Caixas Abertas", "Открыто ящиков", "已开宝箱");
    }

    public static String getString_CoinsCollected(String language) {
        return pick(language, "Coins Collected", "Monedas Obtenidas", "Monete Raccolte", "Pièces Récoltées", "Gesammelte Münzen", "Moedas Coletadas", "Собрано монет", "获得金币");
    }

    public static String getString_GemsCollected(String language) {
        return pick(language, "Gems Collected", "Gemas Obtenidas", "Gemme Raccolte", "Gemmes Récoltées", "Gesammelte Juwelen", "Gemas Coletadas", "Собрано кристаллов", "获得宝石");
    }

    // Trophy road, video rewards and ad

    /**
     * The name of a reward: Coins, Gems, Tickets, PowerPoint(s), Doubler, SmallBox, BigBox or MegaBox.
     */
    public static String getString_RewardName(String language, String name) {
        // Called with a video reward's name, a trophy road reward's type for counted rewards, and
        // a trophy road box's name. The switch is case-sensitive and throws NullPointerException
        // on null. PowerPoint and any other unlisted name get the Power Points text.
        switch (name) {
            case "Coins":
                return getString_Coins(language);
            case "Gems":
                return getString_Gems(language);
            case "Tickets":
                return getString_Tickets(language);
            case "SmallBox":
                return getString_SmallBox(language);
            case "BigBox":
                return getString_BigBox(language);
            case "MegaBox":
                return getString_MegaBox(language);
            case "Doubler":
                return getString_Doubler(language);
            default:
                return getString_PowerPoints(language);
        }
    }

    public static String getString_Collect(String language) {
        // Label of a trophy road button whose mark is reached and not yet claimed.
        return pick(language, "Collect", "Recoger", "Raccogli", "Récupérer", "Einsammeln", "Coletar", "Забрать", "领取");
    }

    public static String getString_Collected(String language) {
        // Shown on the disabled buttons of claimed trophy road marks and of collected video
        // rewards.
        return pick(language, "Collected", "Recogido", "Raccolto", "Récupéré", "Eingesammelt", "Coletado", "Получено", "已领取");
    }

    public static String getString_NotReachedYet(String language) {
        // Label of a disabled trophy road button whose mark is above the highest trophies.
        return pick(language, "Not reached yet", "Aún no alcanzado", "Non ancora raggiunto", "Pas encore atteint", "Noch nicht erreicht", "Ainda não alcançado", "Ещё не достигнуто", "尚未达到");
    }

    public static String getString_NewBrawlerUnlocked(String language, String brawlerName) {
        // brawlerName is appended after the prefix, e.g. "New brawler unlocked: Rook". The French
        // prefix keeps its space before the colon.
        return pick(language, "New brawler unlocked: ", "Nuevo luchador desbloqueado: ", "Nuovo combattente sbloccato: ", "Nouveau combattant débloqué : ", "Neuer Kämpfer freigeschaltet: ", "Novo lutador desbloqueado: ", "Новый боец открыт: ", "解锁新英雄：") + brawlerName;
    }

    public static String getString_WatchVideo(String language) {
        // Label of an uncollected video reward's button, set both when the screen is built and on
        // each update.
        return pick(language, "Watch video", "Ver vídeo", "Guarda video", "Voir la vidéo", "Video ansehen", "Assistir vídeo", "Смотреть видео", "观看视频");
    }

    public static String getString_NewRewardsIn(String language) {
        // VideoRewardsFragment adds a space and the minutes:seconds countdown, e.g. "New rewards
        // in 2:05".
        return pick(language, "New rewards in", "Nuevas recompensas en", "Nuove ricompense tra", "Nouvelles récompenses dans", "Neue Belohnungen in", "Novas recompensas em", "Новые награды через", "新奖励刷新倒计时");
    }

    public static String getString_Download(String language) {
        return pick(language, "Download", "Descargar", "Scarica", "Télécharger", "Herunterladen", "Baixar", "Скачать", "下载");
    }

    // Settings, language, rating, exit and disclaimer

    public static String getString_Sound(String language) {
        return pick(language, "Sound", "Sonido", "Suoni", "Son", "Ton", "Som", "Звук", "音效");
    }

    public static String getString_Music(String language) {
        return pick(language, "Music", "Música", "Musica", "Musique", "Musik", "Música", "Музыка", "音乐");
    }

    public static String getString_On(String language) {
        // Paired with getString_Off; both are looked up in the current language like the other
        // labels.
        return pick(language, "On", "Activado", "Attivo", "Activé", "An", "Ligado", "Вкл.", "开");
    }

    public static String getString_Off(String language) {
        return pick(language, "Off", "Desactivado", "Disattivo", "Désactivé", "Aus", "Desligado", "Выкл.", "关");
    }

    public static String getString_Language(String language) {
        return pick(language, "Language", "Idioma", "Lingua", "Langue", "Sprache", "Idioma", "Язык", "语言");
    }

    public static String getString_Feedback(String language) {
        return pick(language, "Feedback", "Comentarios", "Feedback", "Avis", "Feedback", "Opinião", "Отзыв", "反馈");
    }

    public static String getString_Rate(String language) {
        return pick(language, "Rate", "Valorar", "Valuta", "Noter", "Bewerten", "Avaliar", "Оценить", "评分");
    }

    /**
     * The name of a language as its own speakers write it; the same whatever the current language.
     */
    public static String getString_LanguageName(String language) {
        // The argument chooses which name comes back, so calling this once for each entry of
        // LANGUAGES gives the eight native names in that order, e.g. "German" gives "Deutsch".
        return pick(language, "English", "Español", "Italiano", "Français", "Deutsch", "Português", "Русский", "中文");
    }

    public static String getString_RatingRequest(String language) {
        return pick(language, "Enjoying the app? Please rate it!", "¿Te gusta la app? ¡Valórala!", "Ti piace l'app? Valutala!", "Vous aimez l'appli ? Notez-la !", "Gefällt dir die App? Bewerte sie!", "Gostando do app? Avalie-o!", "Нравится приложение? Оцените его!", "喜欢这个应用吗？请评分！");
    }

    public static String getString_Later(String language) {
        return pick(language, "Later", "Más tarde", "Più tardi", "Plus tard", "Später", "Mais tarde", "Позже", "稍后");
    }

    public static String getString_ExitQuestion(String language) {
        return pick(language, "Do you want to exit?", "¿Quieres salir?", "Vuoi uscire?", "Voulez-vous quitter ?", "Möchtest du die App beenden?", "Deseja sair?", "Выйти из приложения?", "要退出吗？");
    }

    public static String getString_Yes(String language) {
        return pick(language, "Yes", "Sí", "Sì", "Oui", "Ja", "Sim", "Да", "是");
    }

    public static String getString_No(String language) {
        return pick(language, "No", "No", "No", "Non", "Nein", "Não", "Нет", "否");
    }

    public static String getString_Disclaimer(String language) {
        // The eight texts sit on separate lines but are still passed in LANGUAGES order, English
        // first.
        return pick(language,
                "This is an unofficial fan-made simulator. It is not affiliated with or endorsed by the maker of the game that inspired it.",
                "Este es un simulador no oficial hecho por fans. No está afiliado ni respaldado por el creador del juego que lo inspiró.",
                "Questo è un simulatore non ufficiale creato dai fan. Non è affiliato né approvato dal creatore del gioco che lo ha ispirato.",
                "Ceci est un simulateur non officiel créé par des fans. Il n'est ni affilié ni approuvé par le créateur du jeu qui l'a inspiré.",
                "Dies ist ein inoffizieller, von Fans erstellter Simulator. Er steht in keiner Verbindung zum Hersteller des Spiels, das ihn inspiriert hat, und wird von diesem nicht unterstützt.",
                "Este é um simulador não oficial feito por fãs. Não é afiliado nem endossado pelo criador do jogo que o inspirou.",
                "Это неофициальный симулятор, созданный фанатами. Он не связан с создателем игры, которая его вдохновила, и не одобрен им.",
                "这是一个由粉丝制作的非官方模拟器，与其灵感来源游戏的制作方无关，也未获得其认可。");
    }
}
